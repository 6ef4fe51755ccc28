package components;

/** The dependencies of a component. */
public class ComponentDeps {
}
