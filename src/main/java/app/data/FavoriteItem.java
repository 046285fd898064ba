package app.data;

/**
 * One favorite row: the image file name and the category it lives in on the server.
 */
public final class FavoriteItem {
    public String imageUrl;
    public String categoryName;

    public FavoriteItem(String imageUrl, String categoryName) {
        this.imageUrl = imageUrl;
        this.categoryName = categoryName;
    }
}
