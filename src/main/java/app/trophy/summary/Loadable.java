package app.trophy.summary;

/**
 * A presenter that loads the trophy list on request.
 */
public interface Loadable {

    void loadTrophies();
}
