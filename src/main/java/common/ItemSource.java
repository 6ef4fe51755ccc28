package common;

/** A source of items, as the collecting item source holds them. */
public class ItemSource extends app.collect.ItemSource {
}
