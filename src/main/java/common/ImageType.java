/*
 * A plain holder for a photograph type, with a string id and a name filled through setters; it
 * defines no equality and no toString.
 */
package common;

/**
 * An inspection photograph type: its id and its name as the server lists them.
 */
public class ImageType {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
