package app.settings;

/**
 * Where the consent flow goes once it is done.
 */
public interface AdSettings {
    void openHome();
}
