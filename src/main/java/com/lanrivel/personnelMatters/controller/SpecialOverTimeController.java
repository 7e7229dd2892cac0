/*
 * Handles a special-overtime setting and the staff registered for it under
 * /personnelMatters/specialOverTime. One GET returns the single setting and a POST saves it; the
 * other handlers page, read, add, edit and delete EqOverStaff rows. The photo upload ties these
 * together in order. It checks the file name, loads the staff row and saves the image to a fixed
 * directory. It then stores the image URL on the row and sends an addUser command over WebSocket,
 * addressed to the overtime device code.
 */
package com.lanrivel.personnelMatters.controller;

import com.alibaba.fastjson2.JSONObject;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.equipment.constant.Constants;
import com.lanrivel.equipment.domain.vo.StaffData;
import com.lanrivel.equipment.domain.vo.StaffDto;
import com.lanrivel.framework.websocket.WebSocketUsers;
import com.lanrivel.personnelMatters.domain.EqOverStaff;
import com.lanrivel.personnelMatters.domain.SpecialOverTime;
import com.lanrivel.personnelMatters.service.SpecialOverTimeService;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/personnelMatters/specialOverTime")
public class SpecialOverTimeController extends BaseController {

    @Resource
    private SpecialOverTimeService specialOverTimeService;

    @PreAuthorize("@ss.hasPermi('personnelMatters:specialOverTime:query')")
    @GetMapping(value = "/getOverTimeById")
    public SpecialOverTime getInfo() {
        // Takes no parameter; the setting object comes back unwrapped rather than inside an
        // AjaxResult.
        return specialOverTimeService.selectSpecialOverTime();
    }


    @PreAuthorize("@ss.hasPermi('personnelMatters:specialOverTime:add')")
    @PostMapping
    public AjaxResult addSpecialOverTime(@RequestBody SpecialOverTime specialOverTime) {
        return specialOverTimeService.addSpecialOverTime(specialOverTime);
    }


    @PreAuthorize("@ss.hasPermi('personnelMatters:specialOverTime:list')")
    @GetMapping("/list")
    public TableDataInfo list(EqOverStaff eqOverStaff) {
        startPage();
        List<EqOverStaff> list = specialOverTimeService.selectEqOverStaffList(eqOverStaff);
        return getDataTable(list);
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:specialOverTime:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {
        return success(specialOverTimeService.selectEqOverStaffById(id));
    }


    @PreAuthorize("@ss.hasPermi('personnelMatters:specialOverTime:add')")
    @RequestMapping(value = "/addOverStaff")
    public AjaxResult add(@RequestBody EqOverStaff eqOverStaff) {
        // Uses @RequestMapping with no method, so this path answers any HTTP method; the insert
        // count goes through toAjax.
        return toAjax(specialOverTimeService.insertEqOverStaff(eqOverStaff));
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:specialOverTime:edit')")
    @PutMapping
    public AjaxResult edit(@RequestBody EqOverStaff eqOverStaff) {
        return toAjax(specialOverTimeService.updateEqOverStaff(eqOverStaff));
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:specialOverTime:remove')")
    @DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id) {
        return toAjax(specialOverTimeService.deleteEqOverStaffById(id));
    }

    @PreAuthorize("@ss.hasPermi('personnelMatters:specialOverTime:edit')")
    @RequestMapping(value = "/uploadDispatchings")
    @ResponseBody
    public AjaxResult uploadPhoto(@RequestParam(value = "id") Long id, @RequestParam(value = "file") MultipartFile filePath) {

        // Only the client-given file name and the bytes are used; the id picks the staff row that
        // will get the image URL.
        String originalFilename = filePath.getOriginalFilename();
        // 去掉客户端传来的目录部分，只保留文件名
        originalFilename = originalFilename.substring(Math.max(originalFilename.lastIndexOf('/'), originalFilename.lastIndexOf('\\')) + 1);

        // 文件后缀名
        String suffix = originalFilename.substring(originalFilename.lastIndexOf(".") + 1);
        // The suffix is everything after the last dot and must equal jpg, jpeg or png exactly. For
        // example, C:\pics\face.png becomes face.png and then png, which passes; anything else is
        // rejected before any lookup or write.
        if (!("jpg".equals(suffix) || "jpeg".equals(suffix) || "png".equals(suffix))) {
            return AjaxResult.error("非法文件不允许上传");
        }

        EqOverStaff eqOverStaff = specialOverTimeService.selectEqOverStaffById(id);
        // Checked before writing, so an unknown id leaves nothing on disk.
        if (eqOverStaff == null) {
            return AjaxResult.error("人员不存在");
        }

        try {
            // The target is the fixed staff image directory plus the bare file name, and
            // REPLACE_EXISTING overwrites an earlier upload of the same name.
            File file = new File(Constants.STAFF_IMAGE_ADDRESS + originalFilename);
            try (InputStream is = filePath.getInputStream()) {
                Files.copy(is, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }

            // The URL is a fixed prefix plus the same file name and is saved on the row; the
            // message below reads it back as face_template.
            eqOverStaff.setImageUrl("http://203.0.113.12:8088/image/" + originalFilename);
            specialOverTimeService.updateEqOverStaff(eqOverStaff);

            String message ="";
            StaffDto cau = new StaffDto();
            StaffData caud = new StaffData();
            // The outer StaffDto addresses the message to the overtime device code. The inner
            // StaffData carries the addUser command, the staff user id and name and the image URL,
            // with the other fields empty and mode 0.
            cau.setCmd("to_device");
            cau.setForm("");
            cau.setTo(Constants.EQ_DEVICE_OVER_TIME_CODE);
            cau.setExtra("");
            caud.setCmd("addUser");
            caud.setUser_id(eqOverStaff.getUserId().toString());
            caud.setName(eqOverStaff.getStaffName());
            caud.setTts_name("");
            caud.setFace_template(eqOverStaff.getImageUrl());
            caud.setEffect_time("");
            caud.setId_valid("");
            caud.setIc("");
            caud.setPhone("");
            caud.setMode(0);
            cau.setData(caud);

            message = JSONObject.toJSONString(cau);
            WebSocketUsers.sendMessageToUsersByText(message);

        } catch (Exception e) {
            // Any exception here, such as a null user id, returns the error result; a file already
            // written and a row already updated stay as they are.
            e.printStackTrace();
            return AjaxResult.error("文件上传失败");
        }


        return AjaxResult.success("文件上传成功");
    }

}
