// Stand-in for the MATLAB Runtime's Java API, running MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

/** A runtime instance: each call runs the extracted component's function in octave-cli. */
public class MWMCR
{
    private final File fDir;
    private boolean fDisposed;

    private MWMCR(File dir)
    {
        fDir = dir;
    }

    /** Extracts the component's entry name.m from the options' CTF source into location/id/. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> c, String name, String id, int[] version)
        throws MWException
    {
        File dir = new File(options.getExtractLocation().getPath(), id);
        try (InputStream in = options.getCtfSource().getEntry(name + ".m")) {
            if (in == null)
                throw new MWException("Component entry " + name + ".m not found");
            dir.mkdirs();
            Files.copy(in, new File(dir, name + ".m").toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new MWException("Cannot extract component " + name + ": " + e);
        }
        return new MWMCR(dir);
    }

    public static List getRhsCompat(Object[] rhs, MWFunctionSignature sig)
    {
        return Arrays.asList(rhs);
    }

    /** Runs the function with the command-line strings as its inputs and no outputs. */
    public void runMain(MWFunctionSignature sig, String[] args) throws MWException
    {
        invoke(Arrays.asList(), Arrays.asList((Object[]) args), sig);
    }

    /** Runs the function with lhs.size() outputs; each numeric output is set into lhs as a double[]. */
    public void invoke(List lhs, List rhs, MWFunctionSignature sig) throws MWException
    {
        if (fDisposed)
            throw new MWException("The runtime instance has been disposed");
        StringBuilder ins = new StringBuilder();
        for (Object in : rhs)
            ins.append(ins.length() == 0 ? "" : ",").append(literal(in));
        String script = "warning('off','all');pkg load statistics;addpath(" + literal(fDir.getPath()) + ");"
            + "o=cell(1," + lhs.size() + ");[o{:}]=" + sig.fName + "(" + ins + ");"
            + "for i=1:numel(o) fprintf('%.17g ',o{i});fprintf('\\n');end";
        try {
            File err = File.createTempFile("octave", ".err");
            Process p = new ProcessBuilder("octave-cli", "--quiet", "--no-init-file", "--eval", script)
                .redirectError(err).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int status = p.waitFor();
            List<String> errLines = Files.readAllLines(err.toPath());
            err.delete();
            if (status != 0) {
                String message = errLines.stream().filter(l -> l.startsWith("error: ")).findFirst()
                    .orElse("error: octave-cli exited with status " + status);
                throw new MWException(message.substring("error: ".length()));
            }
            // The outputs are the last lines printed, one an output.
            String[] lines = out.split("\n", -1);
            for (int i = 0; i < lhs.size(); i++) {
                String[] words = lines[lines.length - 1 - lhs.size() + i].trim().split("\\s+");
                lhs.set(i, words[0].isEmpty() ? new double[0]
                    : Arrays.stream(words).mapToDouble(w -> Double.parseDouble(w.replace("Inf", "Infinity"))).toArray());
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        }
    }

    public void dispose()
    {
        fDisposed = true;
    }

    /** An input as an Octave literal: a quoted char array, a scalar, or a row vector. */
    private static String literal(Object value) throws MWException
    {
        if (value instanceof String)
            return "'" + ((String) value).replace("'", "''") + "'";
        if (value instanceof Number)
            return value.toString().replace("Infinity", "Inf");
        if (value != null && value.getClass().isArray()) {
            StringBuilder vector = new StringBuilder("[");
            for (int i = 0; i < Array.getLength(value); i++)
                vector.append(" ").append(literal(Array.get(value, i)));
            return vector.append("]").toString();
        }
        throw new MWException("Unsupported input: " + value);
    }
}
