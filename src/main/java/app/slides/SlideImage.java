package app.slides;

/**
 * One page of the intro carousel: the address of its image.
 */
public class SlideImage {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImageUrl(String imageUrl) {
        this.image = imageUrl;
    }
}
