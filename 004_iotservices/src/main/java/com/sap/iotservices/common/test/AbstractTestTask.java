package com.sap.iotservices.common.test;

import java.util.concurrent.CountDownLatch;

/**
 *  Abstract class for test tasks which will be run repeatedly, scheduled by an Executor service.
 *  A CountDownLatch is available for synchronization.
 */
public abstract class AbstractTestTask implements Runnable {

    private CountDownLatch latch;

    /**
     * Constructor receiving an int count, which initializes the latch accordingly
     * @param count
     */
    public AbstractTestTask(int count) {
        // count is how many false results are tolerated before the wait ends anyway; e.g. count 10
        // with a 500 ms delay gives up after about 10 runs.
        this.latch = new CountDownLatch(count);
    }

    public CountDownLatch getLatch() {
        return this.latch;
    }

    @Override
    public void run() {
        try {
            if(execute()) {
                releaseLatch();
            } else {
                // One failed attempt consumes one count of the budget.
                this.latch.countDown();
            }
        } catch (AssertionError e) {
            // a failed check ends the scheduled runs; the waiting test then fails with this error
            throw e;
        }
    }

    /**
     * Execution of application logic should be placed here and return true or false to signal if the latch can be released
     * @return true if latch can be released, false otherwise
     */
    public abstract boolean execute();

    /**
     * Counts down to zero so await returns immediately, however many counts remain.
     */
    private void releaseLatch() {
        while (this.latch.getCount() > 0) {
            this.latch.countDown();
        }
    }

}
