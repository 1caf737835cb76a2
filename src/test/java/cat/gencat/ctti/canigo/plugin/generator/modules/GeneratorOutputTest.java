/*
 * Collects the text of every MongoDB generator and every WebSecurityConfig branch, then checks two
 * properties across all of it. The separator test builds the whole collection twice, once with
 * "\r\n" and once with null, and requires that the chosen separator is the only line break in each
 * output. The parse test hands each output, built with null, to the system Java compiler as an
 * in-memory source and only parses it, so syntax is checked but imported types are never resolved.
 * Both tests read the GENERATORS and BRANCHES tables of the other two test classes, so an entry
 * added there is covered here too.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

import org.junit.Test;

import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.util.JavacTask;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;
import cat.gencat.ctti.canigo.plugin.generator.modules.persistence.mongodb.MongoGeneratorsTest;
import cat.gencat.ctti.canigo.plugin.generator.modules.security.WebSecurityConfigTextGenerator;
import cat.gencat.ctti.canigo.plugin.generator.modules.security.WebSecurityConfigTextGeneratorTest;

/**
 * What holds for the output of every generator: its line separator and its Java syntax.
 */
public class GeneratorOutputTest
{
  /**
   * The outputs of the seven MongoDB generators for org.sample and of every security branch.
   */
  private static List<String> outputs(String lineSeparator)
  {
    List<String> outputs = new ArrayList<>();
    for (Function<String, GeneratorInterface> create : MongoGeneratorsTest.GENERATORS)
    {
      outputs.add(create.apply(lineSeparator).generate("org.sample"));
    }
    for (Object[] branch : WebSecurityConfigTextGeneratorTest.BRANCHES)
    {
      // Arrays.copyOf(branch, 9) keeps the nine generator arguments and drops the expected marks
      // that BRANCHES appends after them.
      outputs.add(WebSecurityConfigTextGenerator.create(lineSeparator).generate(Arrays.copyOf(branch, 9)));
    }
    return outputs;
  }

  @Test
  public void createSetsTheLineSeparatorOfTheOutput()
  {
    for (String lineSeparator : new String[] {"\r\n", null})
    {
      // A null separator is expected to give the platform separator.
      String separator = lineSeparator == null ? System.lineSeparator() : lineSeparator;
      for (String output : outputs(lineSeparator))
      {
        // At least one separator is required, so an output with no line breaks cannot pass the
        // next check without testing anything.
        assertTrue(output, output.contains(separator));
        String rest = output.replace(separator, "");
        // After every separator is removed, any remaining "\n" or "\r" is a line broken some other
        // way: "a\r\nb\nc" with "\r\n" leaves "ab\nc", which fails.
        assertFalse(output, rest.contains("\n") || rest.contains("\r"));
      }
    }
  }

  @Test
  public void everyOutputParsesAsJava() throws Exception
  {
    JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
    List<JavaFileObject> sources = new ArrayList<>();
    for (String output : outputs(null))
    {
      // Each source is named from the list size before it is added (Generated0.java,
      // Generated1.java, ...), so every name differs.
      sources.add(new SimpleJavaFileObject(URI.create("string:///Generated" + sources.size() + ".java"), JavaFileObject.Kind.SOURCE)
      {
        @Override
        public CharSequence getCharContent(boolean ignoreEncodingErrors)
        {
          return output;
        }
      });
    }
    DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
    // The JDK's compiler returns a JavacTask, and the cast gives access to parse on its own,
    // without the later compile phases.
    JavacTask task = (JavacTask) compiler.getTask(null, null, diagnostics, null, null, sources);
    int parsed = 0;
    // parse reports syntax errors through the collector instead of throwing, and returns one tree
    // per source.
    for (CompilationUnitTree unit : task.parse())
    {
      parsed++;
    }
    assertEquals(sources.size(), parsed);
    // Any diagnostic, a warning included, fails the test, and the message lists them all.
    assertEquals(diagnostics.getDiagnostics().toString(), 0, diagnostics.getDiagnostics().size());
  }
}
