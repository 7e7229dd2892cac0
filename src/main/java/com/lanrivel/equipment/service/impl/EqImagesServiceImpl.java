/*
 * Stores staff face photos on disk and registers the staff on devices. A single upload refuses a
 * user id that already has a record and accepts only jpg, jpeg or png names. It writes the file
 * under STAFF_IMAGE_ADDRESS with a UUID prefix, sends addUser to two fixed device codes and the
 * record's time clock, then inserts the record with the photo URL. A batch upload saves a zip,
 * extracts it under STAFF_IMAGE_ADDRESS_ZIP, reads a spreadsheet and repeats the send and insert
 * for each row. Delete sends delUser, removes the file and flags the record. isInsideFolder guards
 * both uploads.
 */
package com.lanrivel.equipment.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.equipment.constant.Constants;
import com.lanrivel.equipment.domain.EqImages;
import com.lanrivel.equipment.domain.vo.StaffData;
import com.lanrivel.equipment.domain.vo.StaffDto;
import com.lanrivel.equipment.mapper.EqImagesMapper;
import com.lanrivel.equipment.service.IEqImagesService;
import com.lanrivel.framework.websocket.WebSocketUsers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.annotation.Resource;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 员工照片管理 业务层实现
 *
 */

@Service
public class EqImagesServiceImpl implements IEqImagesService {

    @Resource
    private EqImagesMapper eqImagesMapper;

    /**
     *
     * 功能：查询员工照片管理列表
     */
    @Override
    public List<EqImages> selectEqImagesList(EqImages eqImages) {
        return eqImagesMapper.selectEqImagesList(eqImages);
    }

    /**
     *
     * 功能：新增员工照片管理
     */
    @Override
    public AjaxResult insertEqImages(EqImages eqImages, MultipartFile file) {
        // One photo record per user id: any record found for it returns an error before the file
        // is read or written.
        EqImages image = eqImagesMapper.selectEqImagesByStaffId(eqImages.getUserId());
        if (StringUtils.isNotNull(image)){
            return AjaxResult.error();
        }

        //获取后缀
        String originalFilename = file.getOriginalFilename();
        // The suffix is the text after the last dot and is compared case-sensitively, so "a.PNG"
        // is rejected. A name with no dot gives -1 + 1 = 0, so "photo" becomes its own suffix and
        // is rejected.
        String suffix = originalFilename.substring(originalFilename.lastIndexOf(".")+1);
        //判断格式是否正确，非法格式则不予上传。
        if (!("jpg".equals(suffix) || "jpeg".equals(suffix) || "png".equals(suffix))){
            return AjaxResult.error("禁止非法文件上传！");
        }

        InputStream is = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        // The stored name takes a UUID prefix, so photos of the same name from different staff
        // do not overwrite each other.
        String fileName = UUID.randomUUID() + "_" + originalFilename;
        try {
            File file1 = new File(Constants.STAFF_IMAGE_ADDRESS, fileName);
            // Canonical paths resolve ".." parts, so an original name such as "a/../../x.jpg"
            // lands outside the folder and is refused before any output stream is opened.
            if (!isInsideFolder(new File(Constants.STAFF_IMAGE_ADDRESS), file1)){
                return AjaxResult.error("禁止非法文件上传！");
            }

            is = file.getInputStream();
            // The whole stream is read to its end, whatever available() reports.
            byte[] bytes = is.readAllBytes();

            fos = new FileOutputStream(file1);
            bos = new BufferedOutputStream(fos);

            bos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the check, read or write returns an error, so no device message is
            // sent and no record is inserted.
            return AjaxResult.error();
        }finally {
            // Close failures are only printed and do not change the result. Closing bos also
            // closes fos, and the extra fos.close() has no further effect.
            try {
                if (StringUtils.isNotNull(bos)){
                    bos.flush();
                    bos.close();
                }
                if (StringUtils.isNotNull(fos)){
                    fos.close();
                }
                if (StringUtils.isNotNull(is)){
                    is.close();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        //进行上传
        StaffDto cau = new StaffDto();
        // One dto and one data object serve all three sends; each is serialized inside the loop
        // before the next pass retargets it.
        StaffData caud = new StaffData();

        List<String> dkj_list = new ArrayList<>();
        dkj_list.add(Constants.EQ_DEVICE_CODE);
        dkj_list.add(Constants.EQ_DEVICE_PUBLIC_CODE);
        dkj_list.add(eqImages.getTimeClock());

        for (String s : dkj_list) {
            cau.setCmd("to_device");
            cau.setForm("");
            cau.setTo(s);
            cau.setExtra("");
            caud.setCmd("addUser");
            caud.setUser_id(eqImages.getUserId() + "");
            caud.setName(eqImages.getStaffName());
            caud.setTts_name("");
            // The same URL-plus-file-name string is saved as imageUrl below, and delete later
            // recovers the file name from it.
            caud.setFace_template(Constants.STAFF_IMAGE_URL + fileName);
            caud.setEffect_time("");
            caud.setId_valid("");
            caud.setIc("");
            caud.setPhone("");
            caud.setMode(0);
            cau.setData(caud);
            WebSocketUsers.sendMessageToUsersByText(JSONObject.toJSONString(cau));
        }


        eqImages.setImageUrl(Constants.STAFF_IMAGE_URL + fileName);
        eqImages.setCreateBy(SecurityUtils.getUsername());
        eqImages.setCreateTime(DateUtils.getNowDate());
        // "0" marks a live record; deleteEqImagesById sets "1".
        eqImages.setDelFlag("0");
        int i = eqImagesMapper.insertEqImages(eqImages);
        if (i < 1) {
            return AjaxResult.error();
        }
        return AjaxResult.success();
    }

    /**
     *
     * 功能：根据id删除员工照片管理
     */
    @Override
    public int deleteEqImagesById(Long id) {
        // A missing id deletes nothing and sends no message.
        EqImages eqImages = eqImagesMapper.selectEqImagesById(id);
        if (StringUtils.isNull(eqImages)){
            return 0;
        }

        StaffDto cau = new StaffDto();
        StaffData caud = new StaffData();
        cau.setCmd("to_device");
        cau.setForm("");
        // delUser goes to the record's own time clock first, then to the two fixed devices that
        // addUser also targets.
        cau.setTo(eqImages.getTimeClock());
        cau.setExtra("");
        caud.setCmd("delUser");
        caud.setUser_type(0);
        caud.setUser_id(eqImages.getUserId() + "");
        cau.setData(caud);
        WebSocketUsers.sendMessageToUsersByText(JSONObject.toJSONString(cau));
        // The same object is retargeted, and each message is serialized before setTo changes it,
        // so three distinct delUser messages go out.
        for (String s : new String[] {Constants.EQ_DEVICE_CODE, Constants.EQ_DEVICE_PUBLIC_CODE}) {
            cau.setTo(s);
            WebSocketUsers.sendMessageToUsersByText(JSONObject.toJSONString(cau));
        }

        //截取路径
        String img_name = eqImages.getImageUrl().substring(eqImages.getImageUrl().lastIndexOf("/") + 1);
        //把图片文件删除
        File file = new File(Constants.STAFF_IMAGE_ADDRESS + img_name);
        // The file name is the text after the last "/" of imageUrl; for example, STAFF_IMAGE_URL +
        // "uuid_a.jpg" gives "uuid_a.jpg". A file that is already gone does not stop the soft
        // delete, and the boolean returned by delete() is not checked.
        if (file.exists()) {
            file.delete();
        }
        // The row stays and is flagged "1"; the update count is what the caller receives.
        eqImages.setDelFlag("1");
        eqImages.setUpdateTime(DateUtils.getNowDate());
        eqImages.setUpdateBy(SecurityUtils.getUsername());

        return eqImagesMapper.updateEqImages(eqImages);
    }

    /**
     * 功能：批量导入员工照片
     */
    @Override
    public AjaxResult uploadBatchFile(MultipartFile file) {
        String originalFilename = file.getOriginalFilename();
        // The same suffix rule as the single upload, so only a lowercase "zip" ending passes.
        String suffix = originalFilename.substring(originalFilename.lastIndexOf(".")+1);
        //判断格式是否正确，非法格式则不予上传。
        if (!("zip".equals(suffix))){
            return AjaxResult.error("禁止非法文件上传！");
        }

        InputStream is = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        ZipInputStream zip = null;
        Workbook wb = null;
        try {
            // The archive keeps its original name in the photo folder; a later upload with the
            // same name overwrites it, since FileOutputStream truncates.
            File file1 = new File(Constants.STAFF_IMAGE_ADDRESS, originalFilename);
            if (!isInsideFolder(new File(Constants.STAFF_IMAGE_ADDRESS), file1)){
                return AjaxResult.error("禁止非法文件上传！");
            }

            is = file.getInputStream();
            byte[] bytes = is.readAllBytes();

            fos = new FileOutputStream(file1);
            bos = new BufferedOutputStream(fos);

            bos.write(bytes);
            // Flushed here because the zip is read back from disk next; bytes still held in bos
            // would be missing from the file.
            bos.flush();

            //解压文件到指定目录
            zip = new ZipInputStream(new FileInputStream(file1));
            ZipEntry entry = null;
            File c_file = new File(Constants.STAFF_IMAGE_ADDRESS_ZIP);
            // The trailing separator makes the prefix test exact. With extraction folder /d/zip,
            // the entry "../zip2/x.jpg" resolves to /d/zip2/x.jpg, which does not start with
            // "/d/zip/", so it is skipped.
            String c_path = c_file.getCanonicalPath() + File.separator;
            while ((entry = zip.getNextEntry()) != null){
                File target = new File(c_file, entry.toString());
                //跳过指向解压目录之外的条目
                if (!target.getCanonicalPath().startsWith(c_path)){
                    continue;
                }
                if (entry.isDirectory()){
                    //创建指定目录
                    target.mkdirs();
                }else {
                    //创建文件
                    try (FileOutputStream filefos = new FileOutputStream(target)) {
                        // Copies the current entry one byte at a time. read() returns -1 at the
                        // end of this entry, not of the archive, and the try block closes each
                        // output file.
                        int b = 0;
                        while ((b = zip.read()) != -1){
                            filefos.write(b);
                        }
                    }
                    zip.closeEntry();
                }
            }
            // Closed again in finally; ZipInputStream ignores a second close.
            zip.close();

            //读取excel文件
            File files = new File("D:/java/image/name.xlsx");
            // Prefers name.xlsx and falls back to name.xls. If neither exists, opening the
            // workbook throws and the catch returns an error, after extraction has already
            // happened.
            if (!files.exists()){
                files = new File("D:/java/image/name.xls");
            }
            // Opened read-only, so closing it releases the file without writing it back.
            wb = WorkbookFactory.create(files, null, true);
            //获取第一页
            Sheet sheet = wb.getSheetAt(0);
            Row row = null;
            EqImages eqImages = null;
            //进行上传
            StaffDto cau = null;
            StaffData caud = null;

            List<String> dkj_list = null;
            // Row 0 is a header and is skipped; empty rows are skipped too. Columns: 0 numeric
            // user id, 1 name, 2 image file name, 3 numeric hours, 4 time clock.
            for (int p = 1; p <= sheet.getLastRowNum(); p++){
                // getLastRowNum is zero-based and inclusive: a header plus three data rows gives
                // 3, so p runs from 1 to 3.
                row = sheet.getRow(p);
                if (StringUtils.isNotNull(row)){
                    // Rebuilt for each row because the third target is that row's time clock.
                    dkj_list = new ArrayList<>();
                    dkj_list.add(Constants.EQ_DEVICE_CODE);
                    dkj_list.add(Constants.EQ_DEVICE_PUBLIC_CODE);
                    dkj_list.add(row.getCell(4).getStringCellValue());
                    cau = new StaffDto();
                    caud = new StaffData();

                    for (String s : dkj_list) {
                        cau.setCmd("to_device");
                        cau.setForm("");
                        cau.setTo(s);
                        cau.setExtra("");
                        caud.setCmd("addUser");
                        // The numeric cell is sent as a whole number, as the single upload sends it.
                        caud.setUser_id((long) row.getCell(0).getNumericCellValue() + "");
                        caud.setName(row.getCell(1).getStringCellValue());
                        caud.setTts_name("");
                        // Column 2 is appended to STAFF_IMAGE_URL as written in the sheet, and the
                        // same string is stored as imageUrl below.
                        caud.setFace_template(Constants.STAFF_IMAGE_URL + row.getCell(2).getStringCellValue());
                        caud.setEffect_time("");
                        caud.setId_valid("");
                        caud.setIc("");
                        caud.setPhone("");
                        caud.setMode(0);
                        cau.setData(caud);
                        WebSocketUsers.sendMessageToUsersByText(JSONObject.toJSONString(cau));
                    }

                    eqImages = new EqImages();
                    // longValue() truncates, so 1001.0 gives 1001; this matches the cast used in
                    // the device message, so both carry the same id.
                    Double userId = row.getCell(0).getNumericCellValue();
                    eqImages.setUserId(userId.longValue());
                    eqImages.setStaffName(row.getCell(1).getStringCellValue());
                    eqImages.setImageUrl(Constants.STAFF_IMAGE_URL + row.getCell(2).getStringCellValue());
                    // BigDecimal.valueOf goes through Double.toString, so a cell holding 8.5
                    // becomes 8.5 rather than the binary expansion of the double.
                    eqImages.setHours(BigDecimal.valueOf(row.getCell(3).getNumericCellValue()));
                    eqImages.setTimeClock(row.getCell(4).getStringCellValue());
                    eqImages.setDelFlag("0");
                    eqImages.setCreateBy(SecurityUtils.getUsername());
                    eqImages.setCreateTime(new Date());
                    // The insert count is not checked. An exception in any row ends the loop, rows
                    // already handled keep their messages and records, and the method returns an
                    // error.
                    eqImagesMapper.insertEqImages(eqImages);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return AjaxResult.error();
        }finally {
            try {
                // Each opened resource is closed here, workbook first; close failures are only
                // printed and the result stands.
                if (StringUtils.isNotNull(wb)){
                    wb.close();
                }
                if (StringUtils.isNotNull(zip)){
                    zip.close();
                }
                if (StringUtils.isNotNull(bos)){
                    bos.flush();
                    bos.close();
                }
                if (StringUtils.isNotNull(fos)){
                    fos.close();
                }
                if (StringUtils.isNotNull(is)){
                    is.close();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return AjaxResult.success();
    }

    /**
     * Both paths are canonical, with ".." and symbolic links resolved. With base /srv/img the
     * prefix is "/srv/img/", so /srv/img/a.jpg passes, while /srv/imgx/a.jpg and the base folder
     * itself fail.
     */
    private static boolean isInsideFolder(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(basePath);
    }
}
