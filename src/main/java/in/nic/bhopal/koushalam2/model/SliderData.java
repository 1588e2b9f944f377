/*
 * Slider item built from either a resource id or an image URL.
 */
package in.nic.bhopal.koushalam2.model;

public class SliderData {
    private int imgResource;
    private String imgUrl;

    /**
     * This constructor leaves imgUrl null, and the other one leaves imgResource 0. A null URL or a
     * 0 resource therefore shows which source was used.
     */
    public SliderData(int imgResource) {
        this.imgResource = imgResource;
    }
    public SliderData(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgResource() {
        return imgResource;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgResource(int imgResource) {
        this.imgResource = imgResource;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
