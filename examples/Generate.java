import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

import java.util.Arrays;

/**
 * Builds the named generator with its create method (system line separator), hands the other
 * arguments to generate ("true" and "false" as Boolean, anything else as String) and prints the text.
 */
public class Generate
{
  public static void main(String[] args) throws Exception
  {
    GeneratorInterface generator = (GeneratorInterface) Class.forName(args[0]).getMethod("create", String.class).invoke(null, (Object) null);
    Object[] generateArgs = Arrays.stream(args, 1, args.length)
        .map(arg -> "true".equals(arg) || "false".equals(arg) ? (Object) Boolean.valueOf(arg) : arg)
        .toArray();
    System.out.print(generator.generate(generateArgs));
  }
}
