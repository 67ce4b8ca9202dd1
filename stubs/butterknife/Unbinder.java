package butterknife;

/** Stand-in for ButterKnife's Unbinder: the type of a generated _ViewBinding. */
public interface Unbinder {
}
