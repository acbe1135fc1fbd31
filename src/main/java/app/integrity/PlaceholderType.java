package app.integrity;

public class PlaceholderType {
}
