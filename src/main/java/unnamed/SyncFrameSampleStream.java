/*
 * Passes samples through from a primary SampleSource and attaches bytes taken from a secondary
 * SampleSource to each sample it reads. The secondary stream is read ahead until it passes the
 * primary sample's timestamp. Each secondary sample is cached by timestamp, prefixed by its
 * format's initialization data, and the newest entry not later than the primary sample is attached
 * as supplemental data with flag 268435456. Readiness, skipping and f() come from the primary
 * stream alone. Once secondary timestamps go backwards, seekingBack is set and nothing in this
 * class clears it, so caching and attaching stop.
 */
package unnamed;

import android.util.LongSparseArray;

import java.nio.ByteBuffer;
import java.util.List;

public final class SyncFrameSampleStream implements SampleStream {
    public final DecoderBuffer sampleBuffer;
    public final SampleSource primaryStream;
    public byte[] lastSyncBytes;
    public long lastTimeUs;
    public final LongSparseArray syncSampleCache;
    public final SampleSource secondaryStream;
    public boolean seekingBack;
    public boolean endOfStream;
    public final int cacheCapacity;
    public final ResourceHolder formatHolder;

    public SyncFrameSampleStream(SampleSource primaryStream, SampleSource secondaryStream, FormatInfo outputFormat) {
        this.primaryStream = primaryStream;
        this.secondaryStream = secondaryStream;
        this.formatHolder = new ResourceHolder(27, false);
        this.sampleBuffer = new DecoderBuffer(1);
        this.syncSampleCache = new LongSparseArray();
        // Bounds the cache size. For example, a maxReorderDepth of 4 allows 6 entries, while -1
        // (no depth given) allows 18.
        this.cacheCapacity = outputFormat.maxReorderDepth != -1 ? outputFormat.maxReorderDepth + 2 : 18;
        // Sentinel meaning that no secondary sample has been read yet, so the first sample can
        // never count as going backwards.
        this.lastTimeUs = -9223372036854775807L;
    }

    @Override
    public final boolean isReady() {
        return this.primaryStream.isReady();
    }

    @Override
    public final void maybeThrowError() {
        this.primaryStream.maybeThrowError();
        // Once timestamps have gone backwards, errors from the secondary stream are no longer
        // surfaced.
        if (!this.seekingBack) {
            this.secondaryStream.maybeThrowError();
        }
    }

    @Override
    public final int skipData(long positionUs) {
        return this.primaryStream.skipData(positionUs);
    }

    @Override
    public final int f() {
        return this.primaryStream.f();
    }

    @Override
    public final int readData(ResourceHolder formatHolder, DecoderBuffer buffer, int readFlags) {
        // First try reading from primary stream
        int result = this.primaryStream.readData(formatHolder, buffer, readFlags);
        
        // If we got valid data
        if (result == -4) {
            // Check if it's an end of stream
            if (buffer.getFlag(4)) {
                // An end-of-stream buffer from the primary stream is passed on without
                // supplemental data.
                return result;
            }

            // Skip reads with flag 1 or 4 set and streams whose timestamps went backwards
            if ((readFlags & 4) != 0 || (readFlags & 1) != 0 || this.seekingBack) {
                // Returning here also leaves the secondary stream unread, so its position does not
                // advance on these calls.
                return result;
            }

            // The primary sample's time is the bound for how far ahead the secondary stream is
            // read.
            long bufferTime = buffer.timeUs;
            
            // If secondary stream hasn't reached end, read more samples
            if (!this.endOfStream) {
                while (true) {
                    this.sampleBuffer.clear();

                    int secondaryResult = this.secondaryStream.readData(this.formatHolder, this.sampleBuffer, 0);
                    // When nothing can be read, the lookup below uses whatever the cache already
                    // holds.
                    if (secondaryResult == -3) {
                        break;  // Nothing available yet
                    }

                    if (secondaryResult == -5) {
                        // Format change, continue reading
                        continue;
                    }

                    if (this.sampleBuffer.getFlag(4)) {
                        // After the secondary stream ends, later calls skip reading it but still
                        // attach data from the cache.
                        this.endOfStream = true;
                        break;
                    }

                    long sampleTime = this.sampleBuffer.timeUs;
                    
                    // Check if timestamps went backwards
                    if (this.lastTimeUs != -9223372036854775807L && sampleTime < this.lastTimeUs) {
                        // A backwards jump drops all cached data and the current sync bytes.
                        // Because seekingBack stays set, later calls return before reaching the
                        // lookup.
                        this.seekingBack = true;
                        this.syncSampleCache.clear();
                        this.lastSyncBytes = null;
                    }
                    this.lastTimeUs = sampleTime;

                    ByteBuffer sampleData = this.sampleBuffer.data;
                    // A sample without a data buffer only updates the time tracking and is not
                    // cached.
                    if (!this.seekingBack && sampleData != null) {
                        // Get the format info if it exists
                        this.sampleBuffer.flip();
                        FormatInfo currentFormat = (FormatInfo) this.formatHolder.second;

                        // Calculate total size of CSD buffers
                        int csdSize = 0;
                        if (currentFormat != null) {
                            List csdList = currentFormat.initializationData;
                            for (int i = 0; i < csdList.size(); i++) {
                                csdSize += ((byte[])csdList.get(i)).length;
                            }
                        }

                        // For example, initialization arrays of 20 and 8 bytes plus 1000 remaining
                        // sample bytes give a 1028-byte array, with the initialization data first
                        // and the sample bytes at offset 28.
                        int totalSize = csdSize + sampleData.remaining();
                        
                        byte[] sampleBytes = new byte[totalSize];
                        
                        int offset = 0;
                        
                        // Copy CSD data if it exists
                        if (currentFormat != null) {
                            for (int i = 0; i < currentFormat.initializationData.size(); i++) {
                                byte[] csd = (byte[])currentFormat.initializationData.get(i);
                                System.arraycopy(csd, 0, sampleBytes, offset, csd.length);
                                offset += csd.length;
                            }
                        }
                        
                        // Copy sample data
                        sampleData.get(sampleBytes, offset, sampleData.remaining());
                        
                        // Cache the complete sample
                        this.syncSampleCache.put(sampleTime, sampleBytes);

                        // Trim cache if too large
                        while (this.syncSampleCache.size() > this.cacheCapacity) {
                            // LongSparseArray keeps keys in ascending order, so index 0 is the
                            // oldest timestamp. With a capacity of 6, adding a seventh entry
                            // evicts the smallest key. A repeated timestamp replaces its entry
                            // instead of adding one.
                            this.syncSampleCache.removeAt(0);
                        }
                    }

                    // Stop if we've read enough samples
                    if (sampleTime > bufferTime) {
                        // The first sample past the primary time has already been cached, so it is
                        // ready for the next primary sample.
                        break;
                    }
                }
            }

            // Try to find the most recent cached sample
            long targetTime = buffer.timeUs;
            byte[] cachedBytes = null;
            
            // Scanning from the highest key finds the newest entry at or before the target. For
            // example, with keys 0, 33000 and 66000 and a primary time of 50000, the 33000 entry
            // is chosen.
            for (int i = this.syncSampleCache.size() - 1; i >= 0; i--) {
                if (this.syncSampleCache.keyAt(i) <= targetTime) {
                    cachedBytes = (byte[])this.syncSampleCache.valueAt(i);
                    break;
                }
            }

            // Update last sync bytes if we found new data
            if (cachedBytes != null) {
                // On a miss, the previous lastSyncBytes is kept, so the last matched data stays
                // attached until a newer cached entry qualifies.
                this.lastSyncBytes = cachedBytes;
            }

            // If we have sync data, attach it to the current sample as supplemental data
            if (this.lastSyncBytes != null) {
                byte[] syncBytes = this.lastSyncBytes;
                int syncLen = syncBytes.length;
                
                // An existing buffer that is large enough is reused after clear resets it;
                // otherwise a buffer of exactly syncLen bytes is allocated.
                if (buffer.supplementalData != null && buffer.supplementalData.capacity() >= syncLen) {
                    buffer.supplementalData.clear();
                } else {
                    buffer.supplementalData = ByteBuffer.allocate(syncLen);
                }
                
                buffer.supplementalData.put(syncBytes);
                // Flag 268435456 is added whenever supplemental data is written into the buffer.
                buffer.addFlag(268435456);
                return result;
            }
        }
        
        // Results other than -4 pass through without reading the secondary stream.
        return result;
    }
}
