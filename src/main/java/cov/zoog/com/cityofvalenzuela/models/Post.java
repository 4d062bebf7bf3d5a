package cov.zoog.com.cityofvalenzuela.models;

/**
 * A post from the web CMS. Gson fills it from the JSON fields createdAt, image, title and
 * description.
 */
public class Post {

    private String createdAt;
    private String image;
    private String title;
    private String description;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
