/*
 * Pairs one key string with one value string in public, mutable fields.
 */
package in.nic.bhopal.koushalam2.model;

public class XMLModel {
    public String key;
    public String value;

    public XMLModel(String key,String value)
    {
        this.key=key;
        this.value=value;
    }
}
