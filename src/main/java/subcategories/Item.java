/*
 * The annotations map the server's _id and subcatname keys onto id and name, which Gson sets
 * directly without setters.
 */
package subcategories;

import com.google.gson.annotations.SerializedName;

/**
 * A subcategory as returned by subcategory.php. Getters return raw strings, which callers decode
 * with decodeBase64; the decoded id is what questions_api.php takes as subcatid.
 */
public class Item {

    @SerializedName("_id")
    private String id;

    @SerializedName("subcatname")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
