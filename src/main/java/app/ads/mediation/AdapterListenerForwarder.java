package app.ads.mediation;

import a.b.k.t;

import android.os.RemoteException;

import c.h.b.c.a.y.c_2;
import c.h.b.c.a.y.d.a_2;
import c.h.b.c.c.q.e_2;
import c.h.b.c.d.b_2;
import c.h.b.c.f.a.bh;
import c.h.b.c.f.a.gh;
import c.h.b.c.f.a.hh;
import c.h.b.c.f.a.lg;
import c.h.b.c.f.a.vg;

import com.google.ads.mediation.AbstractAdViewAdapter;

/**
 * Relays adapter events to the listener stored on the adapter, with the adapter wrapped in b_2.
 * The listener is read again on every call. A missing listener throws NullPointerException through
 * throw null. A RemoteException from the remote call is logged and not rethrown.
 */
public final class AdapterListenerForwarder implements c_2 {
    public final AbstractAdViewAdapter adapter;

    public AdapterListenerForwarder(AbstractAdViewAdapter abstractAdViewAdapter) {
        this.adapter = abstractAdViewAdapter;
    }

    @Override // c.h.b.c.a.y.c_2
    public final void t0() {
        a_2 listener = AbstractAdViewAdapter.zza(this.adapter);
        AbstractAdViewAdapter abstractAdViewAdapter = this.adapter;
        hh adapterListener = (hh) listener;
        if (adapterListener != null) {
            t.o("#008 Must be called on the main UI thread.");
            e_2.b3("Adapter called onAdClosed.");
            try {
                adapterListener.a.u6(new b_2(abstractAdViewAdapter));
            } catch (RemoteException e) {
                e_2.X2("#007 Could not call remote method.", e);
            }
            // This must stay after the forward, because clearing first would make the branch above
            // fail.
            AbstractAdViewAdapter.zza(this.adapter, null);
            return;
        }
        throw null;
    }

    @Override // c.h.b.c.a.y.c_2
    public final void o0(int errorCode) {
        a_2 listener = AbstractAdViewAdapter.zza(this.adapter);
        AbstractAdViewAdapter abstractAdViewAdapter = this.adapter;
        hh adapterListener = (hh) listener;
        if (adapterListener != null) {
            t.o("#008 Must be called on the main UI thread.");
            e_2.b3("Adapter called onAdFailedToLoad.");
            try {
                adapterListener.a.H4(new b_2(abstractAdViewAdapter), errorCode);
            } catch (RemoteException e) {
                e_2.X2("#007 Could not call remote method.", e);
            }
        } else {
            throw null;
        }
    }

    @Override // c.h.b.c.a.y.c_2
    public final void y0() {
        a_2 listener = AbstractAdViewAdapter.zza(this.adapter);
        AbstractAdViewAdapter abstractAdViewAdapter = this.adapter;
        hh adapterListener = (hh) listener;
        if (adapterListener != null) {
            t.o("#008 Must be called on the main UI thread.");
            e_2.b3("Adapter called onAdLoaded.");
            try {
                adapterListener.a.D1(new b_2(abstractAdViewAdapter));
            } catch (RemoteException e) {
                e_2.X2("#007 Could not call remote method.", e);
            }
        } else {
            throw null;
        }
    }

    @Override // c.h.b.c.a.y.c_2
    public final void v0() {
        a_2 listener = AbstractAdViewAdapter.zza(this.adapter);
        AbstractAdViewAdapter abstractAdViewAdapter = this.adapter;
        hh adapterListener = (hh) listener;
        if (adapterListener != null) {
            t.o("#008 Must be called on the main UI thread.");
            e_2.b3("Adapter called onAdOpened.");
            try {
                adapterListener.a.Y3(new b_2(abstractAdViewAdapter));
            } catch (RemoteException e) {
                e_2.X2("#007 Could not call remote method.", e);
            }
        } else {
            throw null;
        }
    }

    @Override // c.h.b.c.a.y.c_2
    public final void u0() {
        a_2 listener = AbstractAdViewAdapter.zza(this.adapter);
        AbstractAdViewAdapter abstractAdViewAdapter = this.adapter;
        hh adapterListener = (hh) listener;
        if (adapterListener != null) {
            t.o("#008 Must be called on the main UI thread.");
            e_2.b3("Adapter called onAdLeftApplication.");
            try {
                adapterListener.a.s3(new b_2(abstractAdViewAdapter));
            } catch (RemoteException e) {
                e_2.X2("#007 Could not call remote method.", e);
            }
        } else {
            throw null;
        }
    }

    @Override // c.h.b.c.a.y.c_2
    public final void C() {
        a_2 listener = AbstractAdViewAdapter.zza(this.adapter);
        AbstractAdViewAdapter abstractAdViewAdapter = this.adapter;
        hh adapterListener = (hh) listener;
        if (adapterListener != null) {
            t.o("#008 Must be called on the main UI thread.");
            e_2.b3("Adapter called onVideoStarted.");
            try {
                adapterListener.a.o5(new b_2(abstractAdViewAdapter));
            } catch (RemoteException e) {
                e_2.X2("#007 Could not call remote method.", e);
            }
        } else {
            throw null;
        }
    }

    @Override // c.h.b.c.a.y.c_2
    public final void E() {
        a_2 listener = AbstractAdViewAdapter.zza(this.adapter);
        AbstractAdViewAdapter abstractAdViewAdapter = this.adapter;
        hh adapterListener = (hh) listener;
        if (adapterListener != null) {
            t.o("#008 Must be called on the main UI thread.");
            e_2.b3("Adapter called onVideoCompleted.");
            try {
                adapterListener.a.V4(new b_2(abstractAdViewAdapter));
            } catch (RemoteException e) {
                e_2.X2("#007 Could not call remote method.", e);
            }
        } else {
            throw null;
        }
    }

    @Override // c.h.b.c.a.y.c_2
    public final void z0(vg reward) {
        a_2 listener = AbstractAdViewAdapter.zza(this.adapter);
        AbstractAdViewAdapter abstractAdViewAdapter = this.adapter;
        hh adapterListener = (hh) listener;
        if (adapterListener != null) {
            t.o("#008 Must be called on the main UI thread.");
            e_2.b3("Adapter called onRewarded.");
            try {
                bh remoteListener = adapterListener.a;
                b_2 wrappedAdapter = new b_2(abstractAdViewAdapter);
                String type = null;
                lg rewardItem = reward.a;
                if (rewardItem != null) {
                    try {
                        type = rewardItem.getType();
                    } catch (RemoteException e) {
                        e_2.P2("Could not forward getType to RewardItem", e);
                    }
                }
                lg amountItem = reward.a;
                int amount = 0;
                if (amountItem != null) {
                    try {
                        amount = amountItem.A0();
                    } catch (RemoteException e) {
                        e_2.P2("Could not forward getAmount to RewardItem", e);
                    }
                }
                // Forwards the reward even when both fields fell back to their defaults.
                remoteListener.g7(wrappedAdapter, new gh(type, amount));
            } catch (RemoteException e) {
                e_2.X2("#007 Could not call remote method.", e);
            }
        } else {
            throw null;
        }
    }
}
