package app.integrity;

/** The store that owns a JsonStore2 section. */
public class JsonStore {
}
