/*
 * Decodes one nested tag-length-value message into a TlvResult. decode checks the outer tag 15873
 * and its length, then walks the child items with decodeItem, which sends each tag to a reader.
 * The composite readers (readKrd, readBasicFull, readBasicSurrogate) call decodeItem again for
 * their own children and pass their tag as mainTag, so leaf readers can reject items placed under
 * the wrong parent. Every reader returns the bytes it consumed (4 header bytes plus content), and
 * the caller advances its cursor and running total by that amount. The htIsNoUseTagNum table is
 * reset at the start of each decode; it records which tags were read, so duplicates are rejected
 * during the walk and required tags are checked at the end.
 */
package com.priretec.fido.tlv;

import com.priretec.fido.tlv.common.TagUtil;
import com.priretec.fido.tlv.common.TlvException;
import com.priretec.fido.tlv.util.ByteReader;
import com.dalleria.oms.auth.utility.crypto.TextCipher;
import com.dalleria.oms.auth.utility.crypto.TextScrambler;

import java.util.ArrayList;
import java.util.Hashtable;

public class TlvDecoder {

    /**
     * Maps each tracked tag to whether it has been read. Every tag that the readers or
     * checkReqTags look up is seeded with false in initSeenTags, so unboxing the Boolean in those
     * checks never meets null; a new tracked tag must be seeded there too.
     */
    private Hashtable<Short, Boolean> htIsNoUseTagNum; //태그별 수신 여부 (중복 수신 및 필수 태그 체크용)

    public TlvDecoder() {
    }

    //순서그대로 decode 작업 실행.
    public TlvResult decode(byte[] data) throws TlvException {
        // The readers fill res as they meet items, and res is returned only after the length check
        // and the required-tag checks pass.
        TlvResult res = new TlvResult();
        // Running total of bytes consumed by child items, compared with contentLen to detect an
        // overrun or a shortfall.
        int remainReadDataLen = 0;
        // Offset 0 must hold the outer tag; no other tag is accepted at the top level.
        if (ByteReader.readTag(data, 0) != 15873) { //전달하는 TLV 데이터의 제일 처음 TAG가 정상적이지 않음.
            throw new TlvException(TextCipher.decode(""));
        }

        // Must run before the first decodeItem call, because every reader consults the table and
        // flags left from a previous decode would otherwise be reported as duplicates.
        initSeenTags(); //(htIsNoUseTagNum 변수 초기화 작업)

        // The tag is at bytes 0-1 and the length at bytes 2-3, so children start at offset 4.
        // readContentLength also rejects a length that runs past the array: with a 20-byte array a
        // length of 16 fits (2+2+16=20) but 17 does not.
        short contentLen = readContentLength(data, 2); //Tag 다음 2바이트가 contentLen
        int cursor = 4;

        do {
            // decodeItem은 처리한 데이터 길이(tag+len+value)를 리턴하므로 그만큼 cursor를 이동한다.
            int readLen = decodeItem(res, data, cursor, (short) 15873);
            remainReadDataLen += readLen;
            cursor += readLen;
        } while (remainReadDataLen < contentLen);

        //실제로 읽은 length와 contentLen의 값을 비교하여 길이 체크
        if (remainReadDataLen != contentLen) {
            // The loop stops once the total reaches or passes contentLen, so a last child that
            // crosses the boundary leaves a larger total. For example, contentLen 10 with children
            // of 6 and 6 bytes ends at 12 and fails here.
            throw new TlvException(TextScrambler.decode(""));
        }

        //필수 tag 값 있는지 확인
        try {
            // Runs only after the whole message is walked, since the required-tag rules depend on
            // flags set anywhere in the tree.
            checkReqTags();
            return res;
        } catch (TlvException e) {
            throw e;
        }
    }

    /*
    cursor 위치의 Tag 하나를 처리하고 처리한 데이터 길이(tag 2byte + length 2byte + value)를 리턴한다.
    mainTag는 현재 Tag를 감싸고 있는 상위 Tag이다.
     */
    private int decodeItem(TlvResult result, byte[] data, int cursor, short mainTag) throws TlvException {
        // The item's length sits at cursor+2 and its value at cursor+4; every branch returns that
        // 4-byte header plus the content length.
        short tag = ByteReader.readTag(data, cursor);

        // Tags that TagUtil.isCompositeTag does not report as composite go to their leaf readers;
        // a leaf tag with no reader goes to skipUnknownTag.
        if (!TagUtil.isCompositeTag(tag)) {
            switch (tag) {
                case 11781:
                    return readByteArrayList(result, data, cursor, mainTag);
                case 11782:
                    return readSignature(result, data, cursor, mainTag);
                case 11785:
                    return readKeyId(result, data, cursor, mainTag);
                case 11786:
                    return readFinalChallenge(result, data, cursor, mainTag);
                case 11787:
                    return readAaid(result, data, cursor, mainTag);
                case 11788:
                    return readPublicKey(result, data, cursor, mainTag);
                case 11789:
                    return readCounters(result, data, cursor, mainTag);
                case 11790:
                    return readAssertionInfo(result, data, cursor, mainTag);
                default:
                    return skipUnknownTag(tag, readContentLength(data, cursor + 2));
            }
        }

        // Composite tags are handled by readers that call decodeItem again for each child.
        if (tag == 15875) {
            return readKrd(result, data, cursor, mainTag);
        }
        if (tag == 15879) {
            return readBasicFull(result, data, cursor, mainTag);
        }
        if (tag == 15880) {
            return readBasicSurrogate(result, data, cursor, mainTag);
        }
        if (tag == 15889) { //처리할 수 없는 태그이므로 에러
            throw new TlvException(TextScrambler.decode(""));
        }
        if (tag == 15890) { //내용은 무시하고 길이만큼 건너뜀
            // Returns the header plus the content length, so the caller's cursor jumps past the
            // whole item without examining it; a content length of 12 gives 16.
            return readContentLength(data, cursor + 2) + 4;
        }
        // Any other composite tag goes through the same critical-tag check as an unknown leaf tag.
        return skipUnknownTag(tag, readContentLength(data, cursor + 2));
    }

    private int readAaid(TlvResult res, byte[] data, int cursor, short mainTag) throws TlvException {
        Short tag = (short) 11787;
        // Rejects a second occurrence; the flag is set only after the value is stored.
        if (htIsNoUseTagNum.get(tag)) {
            throw new TlvException(TextScrambler.decode(""));
        }

        // Accepted only as a child of 15875.
        if (mainTag != 15875) {
            throw new TlvException(TextCipher.decode(""));
        }

        short contentLen = readContentLength(data, cursor + 2);
        if (contentLen != 9) { //고정 길이 9바이트
            throw new TlvException(TextScrambler.decode(""));
        }

        // Copies the 9 content bytes, which start after the 4-byte header.
        res.setAaid(ByteReader.copyRange(data, cursor + 4, contentLen));

        // 해당 TAG가 사용되었음을 표시해둔다.
        htIsNoUseTagNum.put(tag, true);

        return contentLen + 4; //tag(2), length(2), content(length)
    }

    private int readAssertionInfo(TlvResult res, byte[] data, int cursor, short mainTag) throws TlvException {
        Short tag = (short) 11790;
        if (htIsNoUseTagNum.get(tag)) {
            throw new TlvException(TextScrambler.decode(""));
        }

        if (mainTag != 15875) {
            throw new TlvException(TextCipher.decode(""));
        }

        short contentLen = readContentLength(data, cursor + 2);
        if (contentLen != 7) { //short(2) + byte(1) + short(2) + short(2)
            throw new TlvException(TextScrambler.decode(""));
        }

        // Content layout: bytes 0-1 are the authenticator version, byte 2 the authentication mode,
        // bytes 3-4 the signature algorithm and encoding, and bytes 5-6 the public key algorithm
        // and encoding, 7 bytes in total.
        int valueStart = cursor + 4;
        res.setAuthenticatorVersion(ByteReader.readShort(data, valueStart));
        res.setAuthenticationMode(data[valueStart + 2]);
        res.setSignatureAlgAndEncoding(ByteReader.readShort(data, valueStart + 3));
        res.setPublicKeyAlgAndEncoding(ByteReader.readShort(data, valueStart + 5));

        htIsNoUseTagNum.put(tag, true);

        return contentLen + 4;
    }

    private int readBasicFull(TlvResult res, byte[] data, int cursor, short mainTag) throws TlvException {
        // 15879 and 15880 exclude each other: if either has already been seen, this item is
        // rejected. readBasicSurrogate checks the same pair.
        if (htIsNoUseTagNum.get((short) 15880)) {
            throw new TlvException(TextCipher.decode(""));
        }

        if (htIsNoUseTagNum.get((short) 15879)) {
            throw new TlvException(TextScrambler.decode(""));
        }

        // Allowed only directly under the outer tag 15873.
        if (mainTag != 15873) {
            throw new TlvException(TextCipher.decode(""));
        }

        short contentLen = readContentLength(data, cursor + 2);
        int readDataLen = 0;
        int itemCursor = cursor + 4;

        //하위 태그들을 contentLen만큼 처리
        do {
            // Children are decoded with 15879 as their parent, which is what lets
            // readByteArrayList and readSignature accept them.
            int readLen = decodeItem(res, data, itemCursor, (short) 15879);
            readDataLen += readLen;
            itemCursor += readLen;
        } while (readDataLen < contentLen);

        if (readDataLen != contentLen) {
            // Same overrun check as in decode, applied to this item's content.
            throw new TlvException(TextScrambler.decode(""));
        }

        // Records which of the two mutually exclusive variants was present.
        res.setFullAttestation(true);
        htIsNoUseTagNum.put((short) 15879, true);

        return contentLen + 4;
    }

    private int readBasicSurrogate(TlvResult res, byte[] data, int cursor, short mainTag) throws TlvException {
        if (htIsNoUseTagNum.get((short) 15879)) {
            throw new TlvException(TextScrambler.decode(""));
        }

        if (htIsNoUseTagNum.get((short) 15880)) {
            throw new TlvException(TextCipher.decode(""));
        }

        if (mainTag != 15873) {
            throw new TlvException(TextScrambler.decode(""));
        }

        short contentLen = readContentLength(data, cursor + 2);
        int itemCursor = cursor + 4;
        int readDataLen = 0;

        //하위 태그들을 contentLen만큼 처리
        do {
            // Children see 15880 as their parent, so readSignature accepts them while
            // readByteArrayList rejects a 11781 child.
            int readLen = decodeItem(res, data, itemCursor, (short) 15880);
            readDataLen += readLen;
            itemCursor += readLen;
        } while (readDataLen < contentLen);

        if (readDataLen != contentLen) {
            throw new TlvException(TextCipher.decode(""));
        }

        // The false value marks this variant apart from readBasicFull.
        res.setFullAttestation(false);
        htIsNoUseTagNum.put((short) 15880, true);

        return contentLen + 4;
    }

    //같은 Tag가 연속해서 오는 동안 반복해서 읽어 배열 목록으로 저장한다.
    private int readByteArrayList(TlvResult res, byte[] data, int cursor, short mainTag) throws TlvException {
        Short tag = (short) 11781;
        if (htIsNoUseTagNum.get(tag)) {
            throw new TlvException(TextScrambler.decode(""));
        }

        // Only valid inside 15879.
        if (mainTag != 15879) {
            throw new TlvException(TextCipher.decode(""));
        }

        ArrayList<byte[]> list = new ArrayList<>();
        int count = 0;
        int readLen = 0;

        // Consecutive items with tag 11781 are gathered in one call and the flag then marks the
        // whole run as seen. A later 11781 separated from the run by another tag is rejected as a
        // duplicate.
        do {
            // Each repeated item has its own length, and readContentLength checks it against the
            // array bounds.
            short contentLen = readContentLength(data, cursor + 2);
            byte[] item = ByteReader.copyRange(data, cursor + 4, contentLen);
            count++;
            list.add(item);
            int itemLen = contentLen + 4;
            readLen += itemLen;
            // The loop stops at the end of the array or at the first item with a different tag.
            cursor += itemLen;
        } while (cursor != data.length && ByteReader.readTag(data, cursor) == 11781);

        // The list is copied into an array sized by count, so setAttestationCerts gets exactly the
        // items read.
        byte[][] items = new byte[count][];
        list.toArray(items);
        res.setAttestationCerts(items);

        htIsNoUseTagNum.put(tag, true);

        // Covers every item in the run; two items with 100 and 200 content bytes return 104 + 204
        // = 308.
        return readLen;
    }

    private int readCounters(TlvResult res, byte[] data, int cursor, short mainTag) throws TlvException {
        Short tag = (short) 11789;
        if (htIsNoUseTagNum.get(tag)) {
            throw new TlvException(TextCipher.decode(""));
        }

        if (mainTag != 15875) {
            throw new TlvException(TextScrambler.decode(""));
        }

        short contentLen = readContentLength(data, cursor + 2);
        // Any other length is rejected before the two integers are read.
        if (contentLen != 8) { //int(4) + int(4)
            throw new TlvException(TextCipher.decode(""));
        }

        // The two 4-byte integers sit at content offsets 0 and 4, that is, at cursor+4 and
        // cursor+8.
        res.setSignCounter(ByteReader.readInt(data, cursor + 4));
        res.setRegCounter(ByteReader.readInt(data, cursor + 8));

        htIsNoUseTagNum.put(tag, true);

        return contentLen + 4;
    }

    private int readFinalChallenge(TlvResult res, byte[] data, int cursor, short mainTag) throws TlvException {
        Short tag = (short) 11786;
        if (htIsNoUseTagNum.get(tag)) {
            throw new TlvException(TextCipher.decode(""));
        }

        if (mainTag != 15875) {
            throw new TlvException(TextScrambler.decode(""));
        }

        // No fixed length is required here; the bounds check in readContentLength is the only
        // limit on the value.
        short contentLen = readContentLength(data, cursor + 2);
        res.setFinalChallenge(ByteReader.copyRange(data, cursor + 4, contentLen));

        htIsNoUseTagNum.put(tag, true);

        return contentLen + 4;
    }

    private int readKeyId(TlvResult res, byte[] data, int cursor, short mainTag) throws TlvException {
        Short tag = (short) 11785;
        if (htIsNoUseTagNum.get(tag)) {
            throw new TlvException(TextCipher.decode(""));
        }

        if (mainTag != 15875) {
            throw new TlvException(TextScrambler.decode(""));
        }

        short contentLen = readContentLength(data, cursor + 2);
        // Variable length, limited only by the bounds check in readContentLength.
        res.setKeyId(ByteReader.copyRange(data, cursor + 4, contentLen));

        htIsNoUseTagNum.put(tag, true);

        return contentLen + 4;
    }

    //하위 태그들을 처리한 뒤 헤더를 포함한 전체 데이터를 그대로 저장한다.
    private int readKrd(TlvResult res, byte[] data, int cursor, short mainTag) throws TlvException {
        Short tag = (short) 15875;
        if (htIsNoUseTagNum.get(tag)) {
            throw new TlvException(TextCipher.decode(""));
        }

        if (mainTag != 15873) {
            throw new TlvException(TextScrambler.decode(""));
        }

        short contentLen = readContentLength(data, cursor + 2);
        int readDataLen = 0;
        int itemCursor = cursor + 4;

        // Children are decoded first, with 15875 as their parent, so the leaf readers that require
        // that parent accept them.
        do {
            int readLen = decodeItem(res, data, itemCursor, (short) 15875);
            readDataLen += readLen;
            itemCursor += readLen;
        } while (readDataLen < contentLen);

        if (readDataLen != contentLen) {
            throw new TlvException(TextCipher.decode(""));
        }

        htIsNoUseTagNum.put(tag, true);

        int readLen = contentLen + 4;
        // Copies from cursor rather than cursor+4, so the stored bytes include this item's own tag
        // and length; contentLen 50 stores 54 bytes.
        res.setKrd(ByteReader.copyRange(data, cursor, readLen));
        return readLen;
    }

    private int readPublicKey(TlvResult res, byte[] data, int cursor, short mainTag) throws TlvException {
        Short tag = (short) 11788;
        if (htIsNoUseTagNum.get(tag)) {
            throw new TlvException(TextScrambler.decode(""));
        }

        if (mainTag != 15875) {
            throw new TlvException(TextCipher.decode(""));
        }

        short contentLen = readContentLength(data, cursor + 2);
        // Variable length, limited only by the bounds check in readContentLength.
        res.setPublicKey(ByteReader.copyRange(data, cursor + 4, contentLen));

        htIsNoUseTagNum.put(tag, true);

        return contentLen + 4;
    }

    private int readSignature(TlvResult res, byte[] data, int cursor, short mainTag) throws TlvException {
        Short tag = (short) 11782;
        if (htIsNoUseTagNum.get(tag)) {
            throw new TlvException(TextScrambler.decode(""));
        }

        // Accepted under either variant, 15879 or 15880.
        if (mainTag != 15879 && mainTag != 15880) {
            throw new TlvException(TextCipher.decode(""));
        }

        short contentLen = readContentLength(data, cursor + 2);
        // Variable length, limited only by the bounds check in readContentLength.
        res.setSignature(ByteReader.copyRange(data, cursor + 4, contentLen));

        htIsNoUseTagNum.put(tag, true);

        return contentLen + 4;
    }

    //length 값을 읽고, 음수이거나 데이터 범위를 벗어나면 에러
    private short readContentLength(byte[] data, int offset) throws TlvException {
        // Makes sure the two length bytes exist at offset.
        if (offset < 0 || offset + 2 > data.length) {
            throw new TlvException(TextScrambler.decode(""));
        }
        short contentLen = ByteReader.readLength(data, offset);
        // Rejects a negative value and content that would extend past the array; the content
        // begins at offset+2.
        if (contentLen < 0 || offset + 2 + contentLen > data.length) {
            throw new TlvException(TextScrambler.decode(""));
        }
        return contentLen;
    }

    //알 수 없는 Tag는 건너뛰되, 건너뛸 수 없는 Tag면 에러
    private int skipUnknownTag(short tag, short contentLength) throws TlvException {
        // If TagUtil.isCriticalTag reports the tag, decoding stops with a message that includes
        // the tag number; otherwise the caller skips contentLength+4 bytes.
        if (TagUtil.isCriticalTag(tag)) {
            throw new TlvException(TextCipher.decode("") + tag + TextScrambler.decode(""));
        }

        return contentLength + 4;
    }

    private void initSeenTags() {
        // A fresh table for each decode; its 11 entries are every tag whose presence is tracked.
        htIsNoUseTagNum = new Hashtable<>();
        htIsNoUseTagNum.put((short) 15875, false);
        htIsNoUseTagNum.put((short) 11787, false);
        htIsNoUseTagNum.put((short) 11790, false);
        htIsNoUseTagNum.put((short) 11786, false);
        htIsNoUseTagNum.put((short) 11785, false);
        htIsNoUseTagNum.put((short) 11789, false);
        htIsNoUseTagNum.put((short) 11788, false);
        htIsNoUseTagNum.put((short) 15879, false);
        htIsNoUseTagNum.put((short) 11782, false);
        htIsNoUseTagNum.put((short) 11781, false);
        htIsNoUseTagNum.put((short) 15880, false);
    }

    //필수Tag 수신 체크
    private void checkReqTags() throws TlvException {
        // Tags 15875, 11787, 11790, 11786, 11785, 11789, 11788 and 11782 must each have been read.
        if (!htIsNoUseTagNum.get((short) 15875)) {
            throw new TlvException(TextCipher.decode(""));
        }

        if (!htIsNoUseTagNum.get((short) 11787)) {
            throw new TlvException(TextScrambler.decode(""));
        }

        if (!htIsNoUseTagNum.get((short) 11790)) {
            throw new TlvException(TextCipher.decode(""));
        }

        if (!htIsNoUseTagNum.get((short) 11786)) {
            throw new TlvException(TextScrambler.decode(""));
        }

        if (!htIsNoUseTagNum.get((short) 11785)) {
            throw new TlvException(TextCipher.decode(""));
        }

        if (!htIsNoUseTagNum.get((short) 11789)) {
            throw new TlvException(TextScrambler.decode(""));
        }

        if (!htIsNoUseTagNum.get((short) 11788)) {
            throw new TlvException(TextCipher.decode(""));
        }

        if (!htIsNoUseTagNum.get((short) 11782)) {
            throw new TlvException(TextScrambler.decode(""));
        }

        // 15879, 15880 중 하나는 반드시 있어야 한다.
        if (!htIsNoUseTagNum.get((short) 15879) && !htIsNoUseTagNum.get((short) 15880)) {
            // Together with the exclusion checks in readBasicFull and readBasicSurrogate, this
            // leaves exactly one of the two variants present.
            throw new TlvException(TextCipher.decode(""));
        }

        // 15879 안에는 배열 목록(11781)이 반드시 있어야 한다.
        if (htIsNoUseTagNum.get((short) 15879) && !htIsNoUseTagNum.get((short) 11781)) {
            // A 15879 message without its 11781 run fails.
            throw new TlvException(TextScrambler.decode(""));
        }

        // 15880 의 경우 배열 목록(11781)이 있으면 안 된다.
        if (htIsNoUseTagNum.get((short) 15880) && htIsNoUseTagNum.get((short) 11781)) {
            // 15880 rejects 11781 children through the mainTag check in readByteArrayList, and
            // this check repeats the rule over the whole message.
            throw new TlvException(TextCipher.decode(""));
        }
    }

}
