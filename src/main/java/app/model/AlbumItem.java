package app.model;

/**
 * A photo of the latest-photos grid: the category folder on the server and the image file name.
 */
public final class AlbumItem {
    public String folder;
    public String image;

    public AlbumItem(String folder, String image) {
        this.folder = folder;
        this.image = image;
    }
}
