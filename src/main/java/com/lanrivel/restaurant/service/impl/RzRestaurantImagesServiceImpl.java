/*
 * Manages face photos that act as diner identities on the check-in device. Insert checks the
 * upload's extension and stores it under a UUID-prefixed name. It then saves an image record and
 * creates that record's statistics row, and pushes an addUser command to the device over
 * WebSocket. Delete pushes delUser, removes the stored file and soft-deletes the record. The image
 * record's id serves as the device user_id and as the statistics staffId, which is how check-ins
 * handled by the detail service find these people.
 */
package com.lanrivel.restaurant.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.equipment.constant.Constants;
import com.lanrivel.equipment.domain.vo.StaffData;
import com.lanrivel.equipment.domain.vo.StaffDto;
import com.lanrivel.framework.websocket.WebSocketUsers;
import com.lanrivel.restaurant.domain.RzRestaurantImages;
import com.lanrivel.restaurant.domain.RzRestaurantStatistics;
import com.lanrivel.restaurant.mapper.RzRestaurantImagesMapper;
import com.lanrivel.restaurant.mapper.RzRestaurantStatisticsMapper;
import com.lanrivel.restaurant.service.IRzRestaurantImagesService;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 人脸照片信息Service业务层处理
 */
@Service
public class RzRestaurantImagesServiceImpl implements IRzRestaurantImagesService {
    @Resource
    private RzRestaurantImagesMapper rzRestaurantImagesMapper;
    @Resource
    private RzRestaurantStatisticsMapper rzRestaurantStatisticsMapper;

    /**
     * @Description: 查询人脸照片信息列表
     * @Param: [rzRestaurantImages]
     * @return: java.util.List<com.lanrivel.restaurant.domain.RzRestaurantImages>
     **/
    @Override
    public List<RzRestaurantImages> selectRzRestaurantImagesList(RzRestaurantImages rzRestaurantImages) {
        // Plain pass-through of the filter to the mapper.
        return rzRestaurantImagesMapper.selectRzRestaurantImagesList(rzRestaurantImages);
    }

    /**
     * @Description: 删除人脸照片信息
     * @Param: [id]
     * @return: int
     **/
    @Override
    public int deleteRzRestaurantImagesById(Long id) {
        // The record must exist, because its image URL is read below to find the file.
        RzRestaurantImages rzRestaurantImages = rzRestaurantImagesMapper.selectRzRestaurantImagesById(id);
        String str = "";
        StaffDto staffDto = new StaffDto();
        StaffData staffData = new StaffData();
        // The envelope is addressed to the configured device code, and the inner data carries
        // delUser with the record id as user_id, the same id sent earlier in addUser.
        staffDto.setCmd("to_device");
        staffDto.setForm("");
        staffDto.setTo(Constants.EQ_DEVICE_CODE);
        staffDto.setExtra("");
        staffData.setCmd("delUser");
        staffData.setUser_type(0);
        staffData.setUser_id(id + "");
        staffDto.setData(staffData);
        str = JSONObject.toJSONString(staffDto);
        //发消息到设备端
        WebSocketUsers.sendMessageToUsersByText(str);
        // Keeps the text after the last slash; for example, a URL ending in /abc_face.png gives
        // abc_face.png, which is then resolved against the local image folder.
        String img_name = rzRestaurantImages.getImageUrl().substring(rzRestaurantImages.getImageUrl().lastIndexOf("/") + 1);
        File file = new File(Constants.STAFF_IMAGE_ADDRESS + img_name);
        // A file that is already gone is skipped without error.
        if (file.exists()) {
            file.delete();
        }
        // Soft delete: the row stays with delFlag 1, and the method returns the update's row
        // count.
        rzRestaurantImages.setDelFlag("1");
        rzRestaurantImages.setUpdateTime(new Date());
        rzRestaurantImages.setUpdateBy(SecurityUtils.getUsername());
        return rzRestaurantImagesMapper.updateRzRestaurantImages(rzRestaurantImages);
    }

    /**
     * @Description: 添加人脸照片信息
     * @Param: [name, file]
     * @return: com.lanrivel.common.core.domain.AjaxResult
     **/
    @Override
    public AjaxResult insertRzRestaurantImages(String name, MultipartFile file) {
        // When the name contains neither separator, max(-1, -1) + 1 is 0, so the whole name is
        // kept.
        String originalName = file.getOriginalFilename();
        // keep only the file name so the upload stays inside the image folder
        originalName = originalName.substring(Math.max(originalName.lastIndexOf("/"), originalName.lastIndexOf("\\")) + 1);
        // The suffix is the text after the last dot and is compared case-sensitively, so a.PNG is
        // refused; with no dot the whole name becomes the suffix. Example: C:\pics\a.png is
        // stripped to a.png, giving png.
        String suffixName = originalName.substring(originalName.lastIndexOf(".") + 1);
        if (!"jpg".equals(suffixName) && !"jpeg".equals(suffixName) && !"png".equals(suffixName)) {
            return AjaxResult.error("禁止非法文件上传！");
        }
        // 存储名加 UUID 前缀，同名照片互不覆盖
        originalName = UUID.randomUUID() + "_" + originalName;
        // Declared outside the try so the finally block can close whichever streams were opened.
        InputStream inputStream = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        // D:\java\image
        try {
            inputStream = file.getInputStream();
            // The whole upload is held in memory before it is written.
            byte[] bytes = inputStream.readAllBytes();

            // The UUID-prefixed name is used for the file on disk, for the stored URL and for the
            // device face template, so all three refer to the same file.
            File img_file = new File(Constants.STAFF_IMAGE_ADDRESS + originalName);
            fos = new FileOutputStream(img_file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            return AjaxResult.error();
        } finally {
            // Streams are closed from the outer buffer inward, and a failure while closing also
            // returns an error.
            try {
                if (StringUtils.isNotNull(bos)) {
                    bos.flush();
                    bos.close();
                }
                if (StringUtils.isNotNull(fos)) {
                    fos.close();
                }
                if (StringUtils.isNotNull(inputStream)) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return AjaxResult.error();
            }
        }

        // The record is saved only after the file has been written.
        RzRestaurantImages rzRestaurantImages = new RzRestaurantImages();
        rzRestaurantImages.setName(name);
        rzRestaurantImages.setImageUrl(Constants.STAFF_IMAGE_URL + originalName);
        rzRestaurantImages.setCreateBy(SecurityUtils.getUsername());
        rzRestaurantImages.setCreateTime(DateUtils.getNowDate());
        rzRestaurantImages.setDelFlag("0");
        int row = rzRestaurantImagesMapper.insertRzRestaurantImages(rzRestaurantImages);
        if (row < 1) {
            return AjaxResult.error();
        }
        RzRestaurantStatistics rzRestaurantStatistics = new RzRestaurantStatistics();
        // Relies on the insert having set the generated id on the entity; that id becomes the
        // statistics staffId and the device user_id.
        rzRestaurantStatistics.setStaffId(rzRestaurantImages.getId());
        rzRestaurantStatistics.setName(rzRestaurantImages.getName());
        rzRestaurantStatistics.setMonth(DateUtils.getNowDate());
        rzRestaurantStatistics.setCreateTime(DateUtils.getNowDate());
        rzRestaurantStatistics.setDelFlag("0");
        rzRestaurantStatistics.setCreateBy(SecurityUtils.getUsername());
        // The new statistics row has the month set to now and no per-meal prices; check-ins for
        // this person increment its counters.
        row = rzRestaurantStatisticsMapper.insertRzRestaurantStatistics(rzRestaurantStatistics);
        if (row < 1) {
            return AjaxResult.error();
        }

        String str = "";
        StaffDto staffDto = new StaffDto();
        StaffData staffData = new StaffData();
        staffDto.setCmd("to_device");
        staffDto.setForm("");
        staffDto.setTo(Constants.EQ_DEVICE_CODE);
        staffDto.setExtra("");
        // addUser sends the name and the face image URL; the other fields go out empty or zero.
        staffData.setCmd("addUser");
        staffData.setUser_id(rzRestaurantImages.getId().toString());
        staffData.setName(name);
        staffData.setTts_name("");
        staffData.setFace_template(Constants.STAFF_IMAGE_URL + originalName);
        staffData.setEffect_time("");
        staffData.setId_valid("");
        staffData.setIc("");
        staffData.setPhone("");
        staffData.setMode(0);
        staffDto.setData(staffData);
        str = JSONObject.toJSONString(staffDto);
        //发消息到设备端
        WebSocketUsers.sendMessageToUsersByText(str);
        return AjaxResult.success();
    }
}
