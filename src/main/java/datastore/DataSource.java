/*
 * A data source interface with an in-memory implementation that swaps its stored data for the
 * result of each transform.
 */
package datastore;

import coroutines.ContinuationFrame;
import flow.ChannelData;
import functions.Transform;

public interface DataSource {
    Object updateData(Transform transform, ContinuationFrame frame);

    ChannelData getData();

    /** A data source holding its data in memory. */
    class Memory implements DataSource {
        public ChannelData data;

        public Memory(ChannelData data) {
            this.data = data;
        }

        @Override
        public synchronized Object updateData(Transform transform, ContinuationFrame frame) {
            // Because the method is synchronized, concurrent updates run one after another, each
            // given the data the previous one left. The transform's result must be ChannelData, or
            // the cast throws ClassCastException.
            this.data = (ChannelData) transform.apply(this.data);
            return this.data;
        }

        @Override
        public ChannelData getData() {
            return this.data;
        }
    }
}
