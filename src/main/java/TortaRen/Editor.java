package TortaRen;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

// L'éditeur du texte du thème, dans la fenêtre principale.
public class Editor extends JScrollPane {
  public static JTextArea TexteEditor;

  public Editor() {
    TexteEditor = new JTextArea();
    TexteEditor.setName("TexteEditor"); // NOI18N
    setViewportView(TexteEditor);
  }
}
