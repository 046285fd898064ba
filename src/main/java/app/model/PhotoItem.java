package app.model;

/**
 * A photo of a category's grid: the category folder on the server and the image file name.
 */
public final class PhotoItem {
    public String folder;
    public String image;

    public PhotoItem(String folder, String image) {
        this.folder = folder;
        this.image = image;
    }
}
