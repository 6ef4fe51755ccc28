// Stand-in for a recorder plugin's event sink type (l7).
package l7;

public interface j_2 {
}
