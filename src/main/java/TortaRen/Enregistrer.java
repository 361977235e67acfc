package TortaRen;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;

public class Enregistrer {
   public static String choixTemp = null;
   public static void EnregistreFichier (String NomFichier){
     System.out.println("---------- EnregistreFichier ----------");
     System.out.println("- choixTemp = " + NomFichier + "-");

     // Whatever extension is typed is replaced by ".them": "bleu.txt" and "bleu" both become
     // "bleu.them", and "a.b.txt" becomes "a.b.them".
     choixTemp = NomFichier;
     if(choixTemp.contains(".")){
     choixTemp = choixTemp.substring(0,choixTemp.lastIndexOf(".")); }
     choixTemp = choixTemp + ".them";// Pour être sur !

     // An unchanged name overwrites the current file directly; a new name opens EnregistrerDossier
     // to ask how the image folder is handled.
     if(choixTemp.equals(AppTC.Choix)){// L'utilisateur n'a rien changé
        ecrireFichier(choixTemp);
     }
     else{// L'utilisateur a changé le nom du fichier
         new EnregistrerDossier().setVisible(true);
     }
  }
  // L'utilisateur garde le même nom du fichier ; fichier en cours conservé.
  public static void ConserveDossier(){
    GererTexteEditor.EcrireTexte();
    ecrireFichier(choixTemp);
  }
  // l'utilisateur a changé le nom du fichier ; on sauvegarde sous le nouveau nom; on crée un nouveau dossier
  // et on copie le dossier original dans le nouveau
  static void NouveauDossier(){
    System.out.println("---------- EnregistreFichierSous ----------");
    try {
      // Paths are built with File.separator.
      String CheminDossierSource = AppTC.DossierChoisiFile + File.separator + ThemVariables.Image_Folder;
      // Uses the first dot, so "a.b.them" gives the image folder "a".
      String CheminDossierDestination = AppTC.DossierChoisiFile + File.separator + choixTemp.substring(0,choixTemp.indexOf("."));
      if (!CheminDossierSource.equals(CheminDossierDestination))// Same folder: copying it onto itself would empty its files.
        CreerNouveauDossierImage(new File(CheminDossierSource),new File(CheminDossierDestination));
      // Image_Folder changes only after the copy returns; an IOException from the copy skips this
      // and the save.
      ThemVariables.Image_Folder = choixTemp.substring(0,choixTemp.indexOf(".")); 
      GererTexteEditor.EcrireTexte();
      ecrireFichier(choixTemp);
    } catch (IOException ex) {
      Logger.getLogger(AppTC.class.getName()).log(Level.SEVERE, null, ex);
    }   
    System.out.println ("-----------------------------------");
  }
  //*****************************************************************************************************************************************
  // crée un dossier image portant le nom de DossierDestination et y copie les fichiers de DossierSource
  static void CreerNouveauDossierImage(File DossierSource, File DossierDestination) throws IOException {
   System.out.println ("-------------------------- CopierDossier --------------------------");
      new File(AppTC.DossierChoisiFile.getCanonicalPath(), DossierDestination.getName()).mkdirs();
   // DossierSource must exist as a directory; list() gives null otherwise and the loop throws.
   // Subfolders are not copied recursively.
   String[] listeFichiers = DossierSource.list();
   for (int i = 0; i < listeFichiers.length; i++) {
      if (new File(DossierSource, listeFichiers[i]).isFile())
        copy(DossierSource + File.separator + listeFichiers[i], DossierDestination + File.separator + listeFichiers[i]);
   }
 System.out.println ("-----------------------------------");
  }
  //-----------------------------------------------------------------------------------------------------------------------------------------
  //copie un fichier
 @SuppressWarnings("empty-statement")
  public static void copy(String SourceFile, String NewDestFile) throws IOException {
 System.out.println ("---------------   copy   --------------------");
 System.out.println ("- SourceFile = " + SourceFile);
 System.out.println ("- NewDestFile = " + NewDestFile);
    FileChannel in = null;
    FileChannel out = null;
    try {
      in = new FileInputStream(SourceFile).getChannel();
      out = new FileOutputStream(NewDestFile).getChannel();
      // Errors are printed here, then passed on to the caller.
      in.transferTo(0L, in.size(), out);
    }
    catch (Exception e){
      e.printStackTrace();
      throw e;
    }
    finally
    {
      // Each channel is closed in its own try, so a failing close does not leave the other open.
      if (in != null) 
        try {
            in.close();
         } catch (IOException e) { ; }
      if (out != null) 
        try { out.close(); } catch (IOException e) { ; }
    }
    System.out.println ("-----------------------------------");
  }
  //---------- ecrire le fichier
    private static void ecrireFichier(String file) {
    System.out.println("---------- ecrireFichier ----------");
    try{
      BufferedWriter out = new BufferedWriter(new FileWriter(AppTC.DossierChoisiFile + File.separator + file));
      out.write(Editor.TexteEditor.getText());
      out.close();
      // The theme list is re-read so the new file name appears in listeThem.
      AppTC.listerThem(); // Actualise listeThem
    }
    catch (FileNotFoundException ex) {
      System.out.println(ex.toString());
    }
    catch (IOException ex) {
      System.out.println(ex.toString());
    }
    // The combo is rebuilt even when the write failed, and then selects the saved name.
    AppView.combo.setModel(new DefaultComboBoxModel<>(AppTC.listeThem));
    AppView.combo.setSelectedItem(file);

    System.out.println ("-----------------------------------");
  }
}
