/*
 * Wraps a native ID-card recognizer held by the long handle recHandle, where 0 means no recognizer
 * is open. init copies three model files from the app assets into a cache work directory, opens
 * the handle on that directory, deletes the copies, applies the check options and output scale,
 * and loads the JPEG. recognition then runs the native recognizer and pulls each requested field
 * through getResultRecogData2. getIdCardImageData and getFaceBitmapData read images from the same
 * handle after a successful init. release deletes the work directory and closes the handle, so
 * init must succeed again before the readers return data.
 */
package com.fendedex.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Class used to recognize the characters on the ID card.
 */
public class PaceIdCardRecognition {
    /**
     * Return codes of recognition; any value above RECOG_RESULT_FAILED comes straight from the
     * native Recog call and is passed through unchanged.
     */
    public static final int RECOG_RESULT_FAILED = 0;
    public static final int RECOG_RESULT_ID_CARD = 1;
    public static final int RECOG_RESULT_DRIVER_CARD = 3;
    /**
     * Field indexes passed to the native GetResult; getResultRecogData2 accepts only the range
     * RESULT_RECOG_DATA_IDNUMBER to RESULT_RECOG_DATA_IDNNUMBER_SECOND, that is 1 to 8.
     */
    public static final int RESULT_RECOG_DATA_IDNUMBER = 1;
    public static final int RESULT_RECOG_DATA_NAME = 2;
    public static final int RESULT_RECOG_DATA_ISSUE_DATE = 3;
    public static final int RESULT_RECOG_DATA_LICENSE_UPDATE_DATE = 4;
    public static final int RESULT_RECOG_DATA_LICENSE_NUMBER = 5;
    public static final int RESULT_RECOG_DATA_LICENSE_CHECK_DIGIT = 6;
    public static final int RESULT_RECOG_DATA_IDNNUMBER_FIRST = 7;
    public static final int RESULT_RECOG_DATA_IDNNUMBER_SECOND = 8;

    /**
     * Format codes that getIdCardImageData passes unchanged to SaveResultImageMemory.
     */
    public static final int RESULT_IMAGE_FORMAT_JPEG = 0;
    public static final int RESULT_IMAGE_FORMAT_TIFF = 1;

    /**
     * Mask flags for getIdCardImageData, combined with |; for example FACE | IDNUMER gives 3.
     * RESULT_IMAGE_MASK_ALL (0x0f) covers 1, 2, 4 and 8 but not 0x10 or 0x20.
     */
    public static final int RESULT_IMAGE_MASK_FACE = 1;
    public static final int RESULT_IMAGE_MASK_IDNUMER = 2;
    public static final int RESULT_IMAGE_MASK_LICENSENUM = 8;
    public static final int RESULT_IMAGE_MASK_ALL = 0x0f;
    public static final int RESULT_IMAGE_MASK_FACE_SUB = 0x04;
    public static final int RESULT_IMAGE_NO_MASK = 0x0;
    public static final int RESULT_IMAGE_MASK_ISSUE_DATE = 0x20;
    public static final int RESULT_IMAGE_MASK_LICENSE_CHECK_DIGIT = 0x10;

    /**
     * Single-bit flags from 0x1 to 0x200, so several can be OR-ed into one int.
     */
    public static final int PACE_ENC_IDNUM = 0x00000001;    // 주민등록번호
    public static final int PACE_ENC_IDNUM_FIRST = 0x00000002; // 주민번호 앞자리
    public static final int PACE_ENC_IDNUM_SECOND = 0x00000004;    // 주민번호 뒷자리
    public static final int PACE_ENC_NAME = 0x00000008;    // 이름
    public static final int PACE_ENC_DATE = 0x00000010; // 발급일자, 최초발급일자
    public static final int PACE_ENC_RENEWAL = 0x00000020;    // 갱신일자
    public static final int PACE_ENC_LICENSE = 0x00000040;    // 운전면허번호
    public static final int PACE_ENC_CHECKDIGIT = 0x00000080;    // 암호일련번호
    public static final int PACE_ENC_IMAGE_FACE = 0x00000100;    // 얼굴사진
    public static final int PACE_ENC_IMAGE_TOTAL = 0x00000200;    // 전체영상


    private final String logTag = "PACE_LOG_IDCARD_RECOG";
    /**
     * Asset names that init copies into workDir before calling Open on that directory, and deletes
     * right after it returns.
     */
    private final String weightFileName = "asc.wgt";
    private final String hangFileName = "hang.rec";
    private final String idCardFileName = "idcard_kor_one.wgt";


    private Context context;
    private String workDir;
    /**
     * Factors from the 1020 x 632 base card size to the custom output size; getResultRecogData2
     * multiplies native field coordinates by them. They change only when init gets a larger size
     * and otherwise keep their last value.
     */
    private float widthScale = 1.0f;
    private float heightScale = 1.0f;
    /**
     * Native recognizer handle; 0 means closed, and most methods return early while it is 0.
     */
    private long recHandle = 0;

    /**
     * Output size for getIdCardImageData; init raises it only above these 1020 x 632 defaults.
     */
    public int m_customIdCardWidth = 1020;
    public int m_customIdCardHeight = 632;

    public PaceIdCardRecognition(Context context) {
        this.context = context;
        // Created here and again in init, because release deletes it recursively.
        workDir = this.context.getCacheDir().getAbsolutePath() + File.separator + "PaceIdCardRecog";
        File cacheDir = new File(workDir);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /**
     * Reads one recognised field into a String and fills loc with its box scaled to the custom
     * output size. Returns null when no handle is open, item is outside 1..8, GetResult does not
     * return 1, or EUC-KR is unsupported.
     */
    private String getResultRecogData2(int item, Rect loc) {
        if (recHandle == 0 || item < RESULT_RECOG_DATA_IDNUMBER || item > RESULT_RECOG_DATA_IDNNUMBER_SECOND) return null; // invalid parameter

        // data receives left, top, right and bottom of the field box in base-card coordinates;
        // textData is a fixed 256-byte buffer whose unused tail stays zero.
        int[] data = new int[4];
        byte[] textData = new byte[256];

        int ret = PaceRecID.GetResult(recHandle, item, data, textData, textData.length);

        if (ret != 1) {
            return null;
        }

        String recogText = null;

        try {
            recogText = new String(textData, "EUC-KR"); // character set : 2350 KSC 5601, not local language set
            // Strips the zero padding of the fixed buffer, so a 10-byte result does not come back
            // as a 256-character string.
            recogText = recogText.replace("\0", "");

            if (loc != null) {
                // Example: with widthScale 2.0 from a 2040-wide card, a native left of 100 becomes
                // 200.
                loc.left = (int) (data[0] * widthScale);
                loc.top = (int) (data[1] * heightScale);
                loc.right = (int) (data[2] * widthScale);
                loc.bottom = (int) (data[3] * heightScale);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        return recogText;
    }


    /**
     * Turns each byte into the char of the same value, sign-extended for negative bytes, so it
     * suits only ASCII text such as the digits parsed in getFaceBitmapData.
     */
    private static String bytesToString(byte[] data, int start, int end) {
        String bytestring = "";


        byte[] targetBytes = new byte[end - start];

        targetBytes = copyBytesRange(data, start, end);

        for (int i = 0; i < targetBytes.length; i++) {
            bytestring += (char) targetBytes[i];
        }

        return bytestring;
    }

    /**
     * Deletes children depth first so the directory is empty before its own delete. The return
     * value reflects only a plain file's delete and is true for a directory or a missing path.
     */
    private boolean deleteRecursive(String path) {
        File fileOrDirectory = new File(path);
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child.getAbsolutePath());
            fileOrDirectory.delete();
        } else if (fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return true;
    }

    /**
     * Copies bytes[start..end) into a new array of length end - start; start must not exceed end,
     * and end must lie within bytes.
     */
    private static byte[] copyBytesRange(byte[] bytes, int start, int end) {
        byte[] targetBytes = new byte[end - start];
        int targetIndex = 0;
        for (int sourceIndex = start; sourceIndex < end; sourceIndex++) {
            targetBytes[targetIndex++] = bytes[sourceIndex];
        }

        return targetBytes;
    }

    /**
     * Returns the face picture encoded by PaceBitmapEncoder, or null when no handle is open, the
     * native call gives no data, or encoding throws IOException. A header that is not decimal text
     * throws NumberFormatException, which is not caught here.
     */
    public byte[] getFaceBitmapData() {
        try {
            if (recHandle == 0)
                return null;
            byte[] rowData = PaceRecID.GetFaceImageRowData(recHandle);
            if (rowData == null) {

                return null;
            }
            // The first four bytes (Integer.SIZE / 8) are parsed as decimal text for the width and
            // the next four for the height; for example the characters 0,6,4,0 give 640. Pixel
            // data starts at byte 8.
            int rowWidth = Integer.parseInt(bytesToString(Arrays.copyOfRange(rowData, 0, (Integer.SIZE / 8)), 0, (Integer.SIZE / 8)));
            int rowHeight = Integer.parseInt(bytesToString(Arrays.copyOfRange(rowData, (Integer.SIZE / 8), 2 * (Integer.SIZE / 8)), 0, (Integer.SIZE / 8)));

            PaceBitmapEncoder encoder = new PaceBitmapEncoder();
            return encoder.encodeToBitmap(Arrays.copyOfRange(rowData, (Integer.SIZE / 8) * 2, rowData.length),rowWidth,rowHeight);

        } catch (IOException e) {
        e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns the card image from the native recognizer at m_customIdCardWidth x
     * m_customIdCardHeight in the given format, passing maskBit and the RGB parts of maskColour to
     * the native side; the alpha of maskColour is dropped.
     */
    public byte[] getIdCardImageData(int format, int maskBit, int maskColour, int quality) {
        if (recHandle == 0) return null;
        // Clamps quality into 1..100, so 0 becomes 1 and 150 becomes 100.
        if (quality < 1) quality = 1;
        if (quality > 100) quality = 100;
        int r=Color.red(maskColour);
        int g=Color.green(maskColour);
        int b=Color.blue(maskColour);
        // Set on the handle before the save call that uses it.
        PaceRecID.SetMaskColor(recHandle,r,g,b);

        byte[] imageData = PaceRecID.SaveResultImageMemory(recHandle, maskBit, format, quality,m_customIdCardWidth,m_customIdCardHeight);
        if (imageData == null) return null;

        return imageData;
    }

    /**
     * Loads one JPEG for recognition and opens a new native handle each time; a handle left from
     * an earlier init is freed and closed first. Returns false if an asset copy fails, Open
     * returns 0, or the JPEG is rejected. image must be non-null, since its length is read.
     */
    public boolean init(byte[] image, boolean checkIdBW, boolean checkBWCopy,int m_customIdCardWidth, int m_customIdCardHeight) {
        try {
            // Recreated because release may have deleted it.
            new File(workDir).mkdirs();
            //copy weight file to the work directory
            InputStream is = context.getAssets().open(weightFileName);
            FileOutputStream fos = new FileOutputStream(workDir + "/" + weightFileName);
            // Each asset is read whole into a buffer sized by available() and written to the work
            // directory under the same name.
            int sizeOfbuffer = is.available();
            byte[] buffer = new byte[sizeOfbuffer];
            is.read(buffer);
            fos.write(buffer);
            fos.flush();
            fos.close();
            is.close();
            //copy recognize library file to the work directory
            is = context.getAssets().open(hangFileName);
            fos = new FileOutputStream(workDir + "/" + hangFileName);
            sizeOfbuffer = is.available();
            buffer = new byte[sizeOfbuffer];
            is.read(buffer);
            fos.write(buffer);
            fos.flush();
            fos.close();
            is.close();

            //copy idcard recognize library file to the work directory
            is = context.getAssets().open(idCardFileName);
            fos = new FileOutputStream(workDir + "/" + idCardFileName);
            sizeOfbuffer = is.available();
            buffer = new byte[sizeOfbuffer];
            is.read(buffer);
            fos.write(buffer);
            fos.flush();
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // Without this, opening a second handle would leave the earlier native recognizer open.
        if (recHandle != 0) {
            PaceRecID.FreeImage(recHandle);
            PaceRecID.Close(recHandle);
        }
        // Open gets the directory path with a trailing slash while the three copied files exist;
        // they are deleted right after it returns.
        recHandle = PaceRecID.Open(workDir + "/");
        //delete the copied files
        File weightFile = new File(workDir + "/" + weightFileName);
        weightFile.delete();
        File hangFile = new File(workDir + "/" + hangFileName);
        hangFile.delete();
        File idcardFile = new File(workDir + "/" + idCardFileName);
        idcardFile.delete();

        if (recHandle != 0) {

            PaceRecID.SetCheckIDResult(recHandle, checkIdBW ? 1 : 0);
            PaceRecID.SetCheckBWCopy(recHandle, checkBWCopy ? 1 : 0);
            // The parameters shadow the fields of the same name, so the fields are set through
            // this. Sizes at or below the 1020 x 632 base are ignored and leave field and scale as
            // they were; for example width 1530 gives widthScale 1.5, while 800 keeps the previous
            // values.
            if(m_customIdCardWidth>1020){
                this.m_customIdCardWidth=m_customIdCardWidth;
                widthScale = (float)(m_customIdCardWidth)/1020.0f;
            }
            if(m_customIdCardHeight>632){
                this.m_customIdCardHeight=m_customIdCardHeight;
                heightScale = (float)(m_customIdCardHeight)/632.0f;
            }

            // A rejected JPEG frees, closes and zeroes the new handle, so later calls see no open
            // recognizer.
            if (PaceRecID.SetImageByJpegMemory(recHandle, 0, image.length, image) == 0) {
                PaceRecID.FreeImage(recHandle);
                PaceRecID.Close(recHandle);
                recHandle = 0;
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * The PaceRecID lib recognizes the image decoded from JPEG data
     *
     * @param idNumber   ID number, if this value is null, then function does not return ID number.
     * @param name       name, if this value is null, then function does not return name.
     * @param issueDate  ID Card issue date, if this value is null, then function does not return issue date.
     * @param updateDate Driver Card update date, if this value is null, then function does not return update date.
     * @param licNumber  License number, if this value is null, then function does not return license number.
     * @param idCheckDigitNumber  idCard/LicenseCard CheckDigit, if this value is null, then function does not return check digit.
     * @param idFirst  ID number first ,index:7 if this value is null, then function does not return ID number first.
     * @param idLast  ID number last,index:8 if this value is null, then function does not return ID number last.
     * @return the recognition result, RECOG_RESULT_FAILED if the recognition failed
     */
    public int recognition(Rect idNumberLoc, StringBuilder idNumber,
                           Rect nameLoc, StringBuilder name,
                           Rect issueDateLoc, StringBuilder issueDate,
                           Rect updateDateLoc, StringBuilder updateDate,
                           Rect licenseLocg, StringBuilder licNumber,
                           Rect licCheckLoc, StringBuilder idCheckDigitNumber,
                           Rect idFirstLoc, StringBuilder idFirst,
                           Rect idLastLoc, StringBuilder idLast) {

        // Returns 0 without touching the builders when no handle is open or Recog gives 0 or less;
        // otherwise returns Recog's value.
        if (recHandle == 0) {
            return 0;
        }

        int recogResult = RECOG_RESULT_FAILED;
        recogResult = PaceRecID.Recog(recHandle);

        if (recogResult > RECOG_RESULT_FAILED) {
            String recogText = null;

            // Each field is fetched only for a non-null builder and is appended, not replaced, so
            // callers pass empty builders. A field that fails to read yields null, which
            // StringBuilder.append writes as the text null. Rects may be null to skip coordinates.
            if (idNumber != null) {
                recogText = getResultRecogData2(RESULT_RECOG_DATA_IDNUMBER, idNumberLoc);
                idNumber.append(recogText);
            }

            if (name != null) {
                recogText = getResultRecogData2(RESULT_RECOG_DATA_NAME, nameLoc);
                name.append(recogText);
            }

            if (issueDate != null) {
                recogText = getResultRecogData2(RESULT_RECOG_DATA_ISSUE_DATE, issueDateLoc);
                issueDate.append(recogText);
            }

            if (updateDate != null) {
                recogText = getResultRecogData2(RESULT_RECOG_DATA_LICENSE_UPDATE_DATE, updateDateLoc);
                updateDate.append(recogText);
            }

            if (licNumber != null) {
                recogText = getResultRecogData2(RESULT_RECOG_DATA_LICENSE_NUMBER, licenseLocg);
                licNumber.append(recogText);
            }
            if (idCheckDigitNumber != null) {
                recogText = getResultRecogData2(RESULT_RECOG_DATA_LICENSE_CHECK_DIGIT, licCheckLoc);
                idCheckDigitNumber.append(recogText);
            }
            if (idFirst != null) {
                recogText = getResultRecogData2(RESULT_RECOG_DATA_IDNNUMBER_FIRST, idFirstLoc);
                idFirst.append(recogText);
            }
            if (idLast != null) {
                recogText = getResultRecogData2(RESULT_RECOG_DATA_IDNNUMBER_SECOND, idLastLoc);
                idLast.append(recogText);
            }

        } else {
            return 0;
        }

        return recogResult;
    }

    /**
     * The PaceRecID lib releases the image decoded from JPEG data
     *
     * @return true if function releases the image as image data exists
     */
    public boolean release() {
        // The work directory is removed even when no handle is open.
        deleteRecursive(workDir);

        if (recHandle == 0) return false;
        int ret = PaceRecID.FreeImage(recHandle);

        // Close and the zeroing happen only after FreeImage returns 1; on any other value the
        // handle stays open and the method returns false.
        if (ret == 1) {
            PaceRecID.Close(recHandle);
            recHandle = 0;
            return true;
        }

        return false;
    }

    public void setEncrypt(int result){
        // Passes result to the native side with the current handle as-is, without checking for a
        // zero handle.
        PaceRecID.SetEncrypt(recHandle,result);
    }


}
