/*
 * Mutable bean describing one configurable function entry: display text, icon and web addresses,
 * screen and parent screen ids, an order value, min and max bounds, a version and an active flag.
 * Callers set fields one by one and read them back. There is no constructor logic, no validation
 * and no derived state, so whatever text is stored is returned unchanged.
 */
package in.nic.bhopal.koushalam2.model;

public class DynamicFunction {
    /**
     * Capitalised with an underscore, so its accessors are getOrder_By and setOrder_By. It is held
     * as text, so sorting by it compares characters and puts "10" before "2".
     */
    private String Order_By;
    private String buttonText;
    private String functionIconUrl;
    private String functionName;
    private String functionTypeId;
    private String id;
    /**
     * Both bounds are strings. Comparing one with a number needs parsing, and a null or empty
     * value fails to parse.
     */
    private String maxValue;
    private String minValue;
    private String pageTitle;
    private String parentScreenId;
    private String responseTitle;
    private String screenId;
    private String versionId;
    private String webUrl;
    /**
     * Package-private, unlike the other fields, and false until setActive(true) is called.
     */
    boolean isActive;

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getFunctionIconUrl() {
        return functionIconUrl;
    }

    public void setFunctionIconUrl(String functionIconUrl) {
        this.functionIconUrl = functionIconUrl;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getFunctionTypeId() {
        return functionTypeId;
    }

    public void setFunctionTypeId(String functionTypeId) {
        this.functionTypeId = functionTypeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getOrder_By() {
        return Order_By;
    }

    public void setOrder_By(String order_By) {
        Order_By = order_By;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getParentScreenId() {
        return parentScreenId;
    }

    public void setParentScreenId(String parentScreenId) {
        this.parentScreenId = parentScreenId;
    }

    public String getResponseTitle() {
        return responseTitle;
    }

    public void setResponseTitle(String responseTitle) {
        this.responseTitle = responseTitle;
    }

    public String getScreenId() {
        return screenId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Follows bean naming: isActive() reads the flag and setActive writes it.
     */
    public void setActive(boolean active) {
        isActive = active;
    }
}
