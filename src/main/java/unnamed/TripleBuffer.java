package unnamed;

// a triple buffer to hand off frames from a writer thread to a reader thread

public class TripleBuffer {
    private FrameBuffer []buffers;
    
    /**
     * Both indices stay in 0..2. Equal indices mean empty, and writer one slot behind the reader
     * means full. For example, write 1 and read 2 is full, so at most two frames are pending.
     */
    private int bufferWritingNow;
    private int bufferReadingNow;
    
    public TripleBuffer() {
        buffers = new FrameBuffer[3];
        for (int i = 0; i < buffers.length; ++i) {
            buffers[i] = new FrameBuffer();
        }
    }

    public void resetAll() {
        for (int i = 0; i < buffers.length; ++i) {
            buffers[i].reset(); 
        }
    }

    /**
     * Blocks until a slot is free and returns the same slot until releaseWrite advances the index.
     */
    public synchronized FrameBuffer acquireForWrite() throws InterruptedException {
        while (isFull()) {
            wait();
        }
        
        // clean it up
        buffers[bufferWritingNow].state = 0;
        
        // give it out
        return buffers[bufferWritingNow]; 
    }

    private synchronized boolean isFull() {
        // we need the +1 just so the two don't equal one another ever
        return ((bufferWritingNow + 1) % buffers.length ) == bufferReadingNow;
    }

    /**
     * Blocks until at least one released frame is waiting.
     */
    public synchronized FrameBuffer acquireForRead() throws InterruptedException {
        while (isEmpty()) {
            wait();
        }
        
        return buffers[bufferReadingNow]; 
    }

    private synchronized boolean isEmpty() {
        return bufferWritingNow == bufferReadingNow;
    }
    
    /**
     * Advances even without a prior acquire; notifyAll wakes both waiting readers and writers.
     */
    public synchronized void releaseWrite() {
        bufferWritingNow = (bufferWritingNow + 1) % buffers.length;
        notifyAll();
    }

    public synchronized void releaseRead() {
        bufferReadingNow = (bufferReadingNow + 1) % buffers.length;
        notifyAll();
    }
}
