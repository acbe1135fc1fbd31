package app.integrity;

public class MarkerType {
}
