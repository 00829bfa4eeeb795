package items;

/** An entry of a category list: the tvmanager Category implements it. */
public interface ListItem {
    String getId();

    String getName();
}
