/*
 * Keeps the program's shared state in static fields, along with the operations on that state. main
 * sets the themes folder from the first argument or the working directory and launches the Swing
 * application, whose startup shows AppView. listerThem supplies the sorted .them names for
 * AppView's list. ExporterTheme uses Choix and ThemVariables.Image_Folder, which the list's
 * handler sets, to zip the theme file with its image files.
 */
package TortaRen;

import java.awt.Desktop;
import java.awt.Image;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JFileChooser;

import org.jdesktop.application.SingleFrameApplication;

/**
 * L'application : ouvre la fenêtre principale AppView sur le dossier des thèmes.
 */
public class AppTC extends SingleFrameApplication {
  public static String Version = "1.0";
  public static File DossierChoisiFile;// dossier des thèmes
  public static String[] listeThem;// fichiers *.them du dossier, triés
  public static String Choix;// thème choisi dans AppView.combo
  public static File DossierExportationZip;
  public static Image Screenshot;
  /**
   * Fit ratio for Screenshot, set by AppView just before the export window opens.
   */
  public static double RapportTaillePreview;

  @Override
  protected void startup() {
    show(new AppView(this));
  }

  public static void main(String[] args) {
    System.out.println("---------- AppTC ----------");
    DossierChoisiFile = new File(args.length > 0 ? args[0] : System.getProperty("user.dir"));
    // Archives go beside the themes until another export folder is approved.
    DossierExportationZip = DossierChoisiFile;
    launch(AppTC.class, args);
  }

  public static void listerThem() {
    System.out.println("---------- listerThem ----------");
    // The test is case-sensitive, so notes.txt and a name ending in .THEM are both left out.
    listeThem = DossierChoisiFile.list(new FilenameFilter() {
      public boolean accept(File dir, String name) {
        return name.endsWith(".them");
      }
    });
    Arrays.sort(listeThem);
  }

  public static void selectionneDossierExportationZip() {
    System.out.println("---------- selectionneDossierExportationZip ----------");
    JFileChooser chooser = new JFileChooser(DossierExportationZip);
    chooser.setDialogTitle(LangageApp.TXT("Emplacement de l archive"));
    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    // Cancelling or closing the dialog leaves the previous export folder in place.
    if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
      DossierExportationZip = chooser.getSelectedFile();
    }
  }

  // <dossier d'exportation>/<thème>.zip : le fichier .them et les fichiers de son dossier image
  public static void ExporterTheme() {
    System.out.println("---------- ExporterTheme ----------");
    // Only the last extension is replaced: bleu.them gives bleu.zip and a.b.them gives a.b.zip.
    String NomZip = Choix.substring(0, Choix.lastIndexOf(".")) + ".zip";
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(DossierExportationZip, NomZip)))) {
      AjouterZip(zip, new File(DossierChoisiFile, Choix), Choix);
      // listFiles gives null when the image folder is missing; the loop's null test then leaves
      // the theme file alone in the archive.
      File[] images = new File(DossierChoisiFile, ThemVariables.Image_Folder).listFiles();
      for (int i = 0; images != null && i < images.length; i++) {
        // Subfolders are skipped, not descended into.
        if (images[i].isFile()) {
          AjouterZip(zip, images[i], ThemVariables.Image_Folder + "/" + images[i].getName());
        }
      }
    } catch (IOException ex) {
      Logger.getLogger(AppTC.class.getName()).log(Level.SEVERE, null, ex);
    }
    System.out.println("-----------------------------------");
  }

  private static void AjouterZip(ZipOutputStream zip, File fichier, String nom) throws IOException {
    zip.putNextEntry(new ZipEntry(nom));
    Files.copy(fichier.toPath(), zip);
    zip.closeEntry();
  }

  /**
   * Both sides are multiplied by the ratio and truncated: 600 by 400 at 0.6 gives 360 by 240.
   */
  public static Image Redim(Image image, double rapport) {
    return image.getScaledInstance((int) (image.getWidth(null) * rapport), (int) (image.getHeight(null) * rapport), Image.SCALE_SMOOTH);
  }

  /**
   * URI.create throws if the address is not a valid URI.
   */
  public static void LienInternet(String adresse) throws IOException {
    System.out.println("---------- LienInternet ----------");
    System.out.println("- adresse = " + adresse);
    Desktop.getDesktop().browse(URI.create(adresse));
  }
}
