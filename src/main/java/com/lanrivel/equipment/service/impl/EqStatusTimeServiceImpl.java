/*
 * Stores screen-timeout settings keyed by device status and pushes each saved time to every device
 * listed by the SN detail mapper over WebSocket. Insert allows one row per status, pushes, then
 * stamps createTime and delFlag "0" before writing. Update pushes only when delFlag is "0", so the
 * soft delete, which sets "1" and reuses the update path, writes without a push.
 */
package com.lanrivel.equipment.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.equipment.domain.EqSnDetail;
import com.lanrivel.equipment.domain.EqStatusTime;
import com.lanrivel.equipment.domain.vo.RzStatusTimeData;
import com.lanrivel.equipment.domain.vo.RzStatusTimeVo;
import com.lanrivel.equipment.mapper.EqSnDetailMapper;
import com.lanrivel.equipment.mapper.EqStatusTimeMapper;
import com.lanrivel.equipment.service.IEqStatusTimeService;
import com.lanrivel.framework.websocket.WebSocketUsers;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 打卡设备息屏时间管理
 */
@Service
public class EqStatusTimeServiceImpl implements IEqStatusTimeService {

    @Resource
    private EqStatusTimeMapper eqStatusTimeMapper;

    @Resource
    private EqSnDetailMapper eqSnDetailMapper;

    /**
     * 查询息屏设置
     *
     * @param id 息屏设置主键
     * @return 息屏设置
     */
    @Override
    public EqStatusTime selectEqStatusTimeById(Long id) {
        return eqStatusTimeMapper.selectEqStatusTimeById(id);
    }

    /**
     * 查询息屏时间设置列表
     *
     * @param eqStatusTime 息屏设置
     * @return 息屏设置集合
     */
    @Override
    public List<EqStatusTime> selectEqStatusTimeList(EqStatusTime eqStatusTime) {
        return eqStatusTimeMapper.selectEqStatusTimeList(eqStatusTime);
    }


    @Override
    public AjaxResult insertEqStatusTime(EqStatusTime eqStatusTime) {
        // If the mapper returns any row for this status, the insert is rejected with an error and
        // nothing is pushed to devices.
        EqStatusTime stime=eqStatusTimeMapper.selectEqStatusTimeByStatus(eqStatusTime.getStatus());
        if (StringUtils.isNotNull(stime)){
            //数据库中已存在，不允许重复保存
            return AjaxResult.error();
        }
        // Devices get the time before the row is written, so the push does not depend on the
        // insert count checked below.
        this.sendMessageToDevice(eqStatusTime);
        eqStatusTime.setCreateTime(DateUtils.getNowDate());
        eqStatusTime.setDelFlag("0");
        int i = eqStatusTimeMapper.insertEqStatusTime(eqStatusTime);
        if (i<1){
            return AjaxResult.error();
        }
        return AjaxResult.success();
    }

    /**
     * 修改息屏时间设置
     *
     * @param eqStatusTime 息屏设置
     * @return 结果
     */
    @Override
    public int updateEqStatusTime(EqStatusTime eqStatusTime) {
        // An incoming delFlag of null or "1" skips the push, but the row is still stamped and
        // written.
        if ("0".equals(eqStatusTime.getDelFlag())) {
            this.sendMessageToDevice(eqStatusTime);
        }
        eqStatusTime.setUpdateTime(DateUtils.getNowDate());
        return eqStatusTimeMapper.updateEqStatusTime(eqStatusTime);
    }

    /**
     * 删除息屏时间设置信息
     *
     * @param id 息屏设置主键
     * @param operName 操作人
     */
    @Override
    public int deleteEqStatusTimeById(Long id, String operName) {
        // This deletes through updateEqStatusTime so the row keeps its history, gets an update
        // time, and is marked with delFlag "1". An id with no row deletes nothing.
        EqStatusTime eqStatusTime = eqStatusTimeMapper.selectEqStatusTimeById(id);
        if (StringUtils.isNull(eqStatusTime)) {
            return 0;
        }
        // Setting "1" before calling updateEqStatusTime is what makes that method skip the device
        // push.
        eqStatusTime.setDelFlag("1");
        eqStatusTime.setUpdateBy(operName);
        return updateEqStatusTime(eqStatusTime);
    }


    /**
     * 向所有设备推送息屏时间
     *
     * @param eqStatusTime 息屏设置
     */
    private void sendMessageToDevice(EqStatusTime eqStatusTime) {
        // One vo and one data object serve every device: each pass rewrites the same fields, so
        // only the to serial differs between the messages sent.
        RzStatusTimeVo vo = new RzStatusTimeVo();
        RzStatusTimeData data = new RzStatusTimeData();
        // A null filter is passed as the query object; an empty result means nothing is sent.
        List<EqSnDetail> list = eqSnDetailMapper.selectEqSnDetailList(null);
        for (EqSnDetail eqSnDetail : list) {
            vo.setCmd("to_device");
            vo.setForm("");
            vo.setTo(eqSnDetail.getSn());
            data.setCmd("setTimeout");
            // The six named statuses each fill their own field, type_1 to type_6, and any other
            // status, null included, lands in type_7. Example: time 30 with the first status sets
            // type_1 to 30, and this method sets none of the others. A null time throws
            // NullPointerException at intValue.
            if ("待机状态".equals(eqStatusTime.getStatus())) {
                data.setType_1(eqStatusTime.getTime().intValue());
            } else if ("人脸识别状态".equals(eqStatusTime.getStatus())) {
                data.setType_2(eqStatusTime.getTime().intValue());
            } else if ("功能选择状态".equals(eqStatusTime.getStatus())) {
                data.setType_3(eqStatusTime.getTime().intValue());
            } else if ("打卡等待状态".equals(eqStatusTime.getStatus())) {
                data.setType_4(eqStatusTime.getTime().intValue());
            } else if ("打卡完成状态".equals(eqStatusTime.getStatus())) {
                data.setType_5(eqStatusTime.getTime().intValue());
            } else if ("打卡失败状态".equals(eqStatusTime.getStatus())) {
                data.setType_6(eqStatusTime.getTime().intValue());
            } else {
                data.setType_7(eqStatusTime.getTime().intValue());
            }
            vo.setData(data);
            // The whole vo is serialized with fastjson2; the target device travels in its to
            // field, not in the send call.
            WebSocketUsers.sendMessageToUsersByText(JSONObject.toJSONString(vo));
        }

    }
}
