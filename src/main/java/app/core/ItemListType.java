/*
 * Gson type token for List<Item>, kept through erasure by subclassing.
 */
package app.core;

import subcategories.Item;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ItemListType extends TypeToken<List<Item>> {
    public ItemListType(AppHelper apph) {
    }
}
