package app.model;

/**
 * A category from the server's list: its name and the file name of its cover image.
 */
public final class Category {
    public String name;
    public String image;

    public Category(String name, String image) {
        this.name = name;
        this.image = image;
    }
}
