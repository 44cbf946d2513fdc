/*
 * Calls MakeDist in-process through each of its entry points, with a fresh TemporaryFolder as the
 * output directory. One test uses the typed call with a one-sided bound, one uses main with string
 * arguments, and one builds a component from a folder. Others cover disposeAllInstances and the
 * error text for reversed bounds. Each test checks only the output count, the value range, a
 * non-empty image file or an MWException.
 */
package daldevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MakeDistTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit creates the folder before each test and deletes it afterwards.
     */
    private String dir()
    {
        return folder.getRoot().getPath();
    }

    @Test
    public void drawsTruncatedValuesAndSavesHistogram() throws Exception
    {
        MakeDist component = new MakeDist();
        // The lower bound is -0.5 and the upper bound is +infinity, so the test checks only that
        // no value falls below -0.5.
        Object[] out = component.daldevia(1, dir(), "hist.png", 200, "Normal",
                                          new double[] {0, 1}, -0.5, Double.POSITIVE_INFINITY);
        component.dispose();
        double[] values = (double[]) out[0];
        assertEquals(200, values.length);
        for (double v : values)
            assertTrue(v >= -0.5);
        assertTrue(new File(folder.getRoot(), "hist.png").length() > 0);
    }

    @Test
    public void mainSavesHistogram()
    {
        // Every argument, numbers included, is passed as a String, as from a command line.
        MakeDist.main(new String[] {dir(), "hist.jpg", "50", "Poisson", "3", "1", "4"});
        assertTrue(new File(folder.getRoot(), "hist.jpg").length() > 0);
    }

    @Test
    public void componentFromFolderNeedsItsCode() throws Exception
    {
        try {
            // The folder is still empty, so building from it must fail.
            new MakeDist(dir());
            fail("a folder without daldevia.m gave a component");
        } catch (MWException expected) {
        }
        // Copies the daldevia.m resource found beside the MakeDist class; Files.copy would throw
        // if the target already existed.
        Files.copy(MakeDist.class.getResourceAsStream("daldevia.m"), Paths.get(dir(), "daldevia.m"));
        MakeDist component = new MakeDist(dir());
        Object[] out = new Object[1];
        // In the array form, the length of out sets how many outputs come back, and the inputs are
        // boxed Integers, one of them the single value 2 rather than an array.
        component.daldevia(out, new Object[] {dir(), "hist.png", 3, "Exponential", 2, 0, 1});
        component.dispose();
        assertEquals(3, ((double[]) out[0]).length);
    }

    @Test
    public void disposeAllInstancesDisposesEach() throws Exception
    {
        MakeDist first = new MakeDist();
        MakeDist second = new MakeDist();
        // After this call, each instance made before it must refuse to run.
        MakeDist.disposeAllInstances();
        for (MakeDist component : Arrays.asList(first, second)) {
            try {
                component.daldevia(1, dir(), "hist.png", 1, "Normal", new double[] {0, 1}, 0, 1);
                fail("a disposed instance ran");
            } catch (MWException expected) {
            }
        }
    }

    @Test
    public void boundsWithoutProbabilityAreAnError() throws Exception
    {
        MakeDist component = new MakeDist();
        try {
            // Arrays.asList over a one-element array gives a fixed-size list whose slot can still
            // be set. The bounds 2 and -2 are reversed.
            component.daldevia(Arrays.asList(new Object[1]),
                               Arrays.asList(dir(), "hist.png", 5, "Normal", new double[] {0, 1}, 2, -2));
            fail("bounds without probability gave values");
        } catch (MWException expected) {
            assertTrue(expected.getMessage().contains("bounds 2 and -2"));
        } finally {
            // Disposing in finally runs even when the expected exception never comes.
            component.dispose();
        }
    }
}
