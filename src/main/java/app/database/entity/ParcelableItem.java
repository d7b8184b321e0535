/*
 * Common base type that lets the Parcelable entities share one list type.
 */
package app.database.entity;

import android.os.Parcelable;

public abstract class ParcelableItem implements Parcelable {

    public ParcelableItem() {
    }

}
