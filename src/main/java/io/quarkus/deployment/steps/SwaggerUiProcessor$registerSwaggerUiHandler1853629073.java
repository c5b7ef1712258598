package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that copies the Swagger UI webjar out with an index page that loads its document from
 * /swagger, and stores the handler that serves those files under proxykey64.
 */
public class SwaggerUiProcessor$registerSwaggerUiHandler1853629073 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        Object[] methodArray = $quarkus$createArray();
        deploy_0(startupContext, methodArray);
    }

    public void deploy_0(StartupContext context, Object[] stepArray) {
        try {
        java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("swagger-ui");
        String webjarFolder = "META-INF/resources/openapi-ui/";
        java.util.jar.JarFile jar = ((java.net.JarURLConnection) Thread.currentThread().getContextClassLoader()
                .getResource(webjarFolder + "index.html").openConnection()).getJarFile();
        for (java.util.jar.JarEntry entry : java.util.Collections.list(jar.entries())) {
            if (!entry.isDirectory() && entry.getName().startsWith(webjarFolder)) {
                java.nio.file.Files.copy(jar.getInputStream(entry), dir.resolve(entry.getName().substring(webjarFolder.length())));
            }
        }
        java.util.HashMap options = new java.util.HashMap();
        options.put(io.smallrye.openapi.ui.Option.url, "/swagger");
        // Written after the copy, so it replaces the webjar's own index page.
        java.nio.file.Files.write(dir.resolve("index.html"), io.smallrye.openapi.ui.IndexHtmlCreator.createIndexHtml(options));
        java.util.ArrayList webRootConfigs = new java.util.ArrayList(1);
        webRootConfigs.add(new io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler.StaticWebRootConfiguration(dir.toString(), ""));
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        context.putValue("proxykey64", new io.quarkus.swaggerui.runtime.SwaggerUiRecorder().handler(dir.toString(), "/swagger-ui", 
        webRootConfigs, io.quarkus.runtime.generated.Config.SwaggerUiRuntimeConfig, shutdownContext));
        // The webjar holds no folders, so the copy is one flat folder, removed on stop.
        shutdownContext.addShutdownTask(() -> {
            for (java.io.File file : dir.toFile().listFiles()) {
                file.delete();
            }
            dir.toFile().delete();
        });
        } catch (Throwable t) {
          throw rethrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
