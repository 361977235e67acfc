package TortaRen;

// Les variables du thème ouvert.
public class ThemVariables {
  public static String Image_Folder;// dossier image, à côté du fichier .them
}
