package app.integrity;

/**
 * This class declares no members, so any use can rely on the type alone.
 */
public class TaskAccessMarker {
}
