package com.sap.iotservices.common.test;

import io.restassured.RestAssured;
import io.restassured.http.ContentType;
import io.restassured.module.jsv.JsonSchemaValidator;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.hamcrest.Matchers;
import org.junit.Assert;

public abstract class AbstractServiceIntegrationTest extends AbstractRestIntegrationTest {

    private static String SCHEMA_PROBE = "probe.schema";


    /**
     * Verifies that the given service is up and running
     */
    protected void probe(String basePath){

        // Issues GET basePath/probe and requires HTTP 200, a JSON content type, a body matching
        // the classpath schema, and a "probe" field equal to true.
        RestAssured.given()
            .basePath(basePath)
        .when()
            .get("probe")
            .then()
                .assertThat()
                .statusCode(200).and()
                .contentType(ContentType.JSON).and()
                .body(JsonSchemaValidator.matchesJsonSchemaInClasspath(SCHEMA_PROBE)).and()
                .body("probe", Matchers.equalTo(true));

    }

    /**
     * Scheduling a test tasks which will be run with delay time 500 ms until the latch can be released
     * @param task
     */
    protected void schedule(AbstractTestTask task) {
        // 500 ms is the pause between the end of one run and the start of the next.
        schedule(task, 500);
    }

    /**
     * Scheduling a test tasks which will be run with a given delay time in ms until the latch can be released.
     * @param task
     * @param delay
     */
    protected void schedule(AbstractTestTask task, int delay) {
        schedule(task, delay, 0);
    }

    /**
     * Scheduling a test tasks which will be run with a given delay between runs until the latch can be released. The start of the run can be delayed.
     * @param task
     * @param delay
     * @param initialDelay
     */
    protected void schedule(AbstractTestTask task, int delay, int initialDelay) {
        // A fresh single-thread executor per call, so runs of one task never overlap.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> future = executor.scheduleWithFixedDelay(task, initialDelay, delay, TimeUnit.MILLISECONDS);
        try {
            // Blocks until the latch reaches zero and fails if the task stops running; there is no
            // overall timeout, so a task that keeps running but never counts down enough hangs the test.
            while (!task.getLatch().await(delay, TimeUnit.MILLISECONDS)) {
                if (future.isDone()) {
                    future.get();
                }
            }
        } catch (InterruptedException e) {
            Assert.fail(e.getMessage());
        } catch (ExecutionException e) {
            Assert.fail(String.valueOf(e.getCause()));
        } finally {
            // shutdown lets an already started run finish but stops further scheduled runs.
            executor.shutdown();
        }
    }

}
