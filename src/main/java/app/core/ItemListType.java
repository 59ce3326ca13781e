package app.core;

import app.items.Item;
import jsonreflect.TypeToken;

import java.util.List;

/**
 * Captures the generic type List<Item> for JSON conversion. The constructor ignores its argument.
 */
public class ItemListType extends TypeToken<List<Item>> {
    public ItemListType(AppHelper apph) {
    }
}
