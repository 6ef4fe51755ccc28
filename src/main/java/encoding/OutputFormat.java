package encoding;

import java.util.List;

/** Writes values as comma-separated text; a null value cannot be written. */
public class OutputFormat {
    public final int kind;

    public OutputFormat(int kind) {
        this.kind = kind;
    }

    public String write(List values) {
        StringBuilder out = new StringBuilder();
        for (Object value : values) {
            if (out.length() > 0) {
                out.append(',');
            }
            out.append(value.toString());
        }
        return out.toString();
    }
}
