package app.integrity;

public class AccessTag {
}
