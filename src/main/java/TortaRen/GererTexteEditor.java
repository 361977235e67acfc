package TortaRen;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Passe les variables du thème entre ThemVariables et le texte de l'éditeur.
public class GererTexteEditor {
  private static final Pattern LIGNE_IMAGE_FOLDER = Pattern.compile("(?m)^Image_Folder=(.*)$");

  // Sans ligne Image_Folder=, le dossier image porte le nom du thème.
  public static void LireTexte() {
    System.out.println("---------- LireTexte ----------");
    Matcher m = LIGNE_IMAGE_FOLDER.matcher(Editor.TexteEditor.getText());
    ThemVariables.Image_Folder = m.find() ? m.group(1).trim() : AppTC.Choix.substring(0, AppTC.Choix.lastIndexOf("."));
  }

  public static void EcrireTexte() {
    System.out.println("---------- EcrireTexte ----------");
    Matcher m = LIGNE_IMAGE_FOLDER.matcher(Editor.TexteEditor.getText());
    Editor.TexteEditor.setText(m.replaceFirst(Matcher.quoteReplacement("Image_Folder=" + ThemVariables.Image_Folder)));
  }
}
