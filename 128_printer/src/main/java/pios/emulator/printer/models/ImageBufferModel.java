/*
 * Singleton Swing list model of stored images. The visible list holds each image's own name, while
 * a Hashtable keyed by the upper-cased lookup name holds the images, so lookups ignore case.
 * Adding replaces any image stored under the same name.
 */
package pios.emulator.printer.models;

import java.util.Hashtable;

import javax.swing.DefaultListModel;

import pios.emulator.printer.rmi.PrinterRemoteException;

public class ImageBufferModel extends DefaultListModel {

    private static ImageBufferModel instance;

    private Hashtable imageList = new Hashtable();

    private ImageBufferModel() {
    }

    public static ImageBufferModel getInstance() {
        if (instance == null) {
            instance = new ImageBufferModel();
        }

        return instance;
    }

    /**
     * Deleting first means re-adding "Logo" after "LOGO" replaces the entry instead of listing it
     * twice.
     */
    public void addImage(String imageName, EmulatedImage image) {
        deleteImage(imageName);
        addElement(image.getName());
        imageList.put(imageName.toUpperCase(), image);
    }

    /**
     * A missing name makes getImage throw, which is caught here, so deleting an absent image does
     * nothing.
     */
    public void deleteImage(String imageName) {
        try {
            removeElement(getImage(imageName).getName());
            imageList.remove(imageName.toUpperCase());
        } catch (PrinterRemoteException e) {
            // no such image, nothing to delete
        }
    }

    /**
     * Throws code 3 when no image is stored under the upper-cased name.
     */
    public EmulatedImage getImage(String imageName) throws PrinterRemoteException {
        EmulatedImage image = (EmulatedImage) imageList.get(imageName.toUpperCase());

        if (null == image) {
            throw new PrinterRemoteException(3,
                "Image not Found:" + imageName);
        }

        return image;
    }

    /**
     * Clears the map and the visible list together so they stay in step.
     */
    public void reset() {
        imageList.clear();
        removeAllElements();
    }
}
