package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The main class: Quarkus.run starts ApplicationImpl and gives it signal handling and exit codes.
 */
public class GeneratedMain {

    public static void main(String[] args) {
        Quarkus.run(args);
    }
}
