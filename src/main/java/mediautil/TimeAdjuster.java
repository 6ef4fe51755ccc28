package mediautil;

/** Adjusts sample timestamps. */
public class TimeAdjuster {
}
