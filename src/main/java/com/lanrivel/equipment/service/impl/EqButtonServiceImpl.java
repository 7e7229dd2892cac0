/*
 * Manages custom buttons and keeps devices in step with them. Insert accepts only six fixed button
 * names, maps each to a code from "1" to "6", and saves the record with delete flag "0". Delete
 * sets flag "1" through the update path rather than removing the row. After either write succeeds,
 * the device serials and buttons are re-read, and each device is sent a "setButtons" command with
 * the icon list as fastjson2 JSON through WebSocketUsers. Update only stamps time and user and
 * sends nothing.
 */
package com.lanrivel.equipment.service.impl;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.equipment.domain.EqButton;
import com.lanrivel.equipment.domain.EqSnDetail;
import com.lanrivel.equipment.domain.vo.CwBottonDto;
import com.lanrivel.equipment.domain.vo.CwButtonData;
import com.lanrivel.equipment.domain.vo.CwButtonVo;
import com.lanrivel.equipment.mapper.EqButtonMapper;
import com.lanrivel.equipment.mapper.EqSnDetailMapper;
import com.lanrivel.equipment.service.IEqButtonService;
import com.lanrivel.framework.websocket.WebSocketUsers;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 自定义按钮管理 业务层实现
 *
 */

@Service
public class EqButtonServiceImpl implements IEqButtonService {

    @Resource
    private EqButtonMapper eqButtonMapper;

    /**
     * Read only to list the device serials that receive the button push.
     */
    @Resource
    private EqSnDetailMapper eqSnDetailMapper;

    /**
     *
     * 功能：查询自定义按钮管理
     */
    @Override
    public EqButton selectEqButtonById(Long id) {
        return eqButtonMapper.selectEqButtonById(id);
    }

    /**
     *
     * 功能：查询自定义按钮管理列表
     */
    @Override
    public List<EqButton> selectEqButtonList(EqButton eqButton) {
        return eqButtonMapper.selectEqButtonList(eqButton);
    }

    /**
     *
     * 功能：新增自定义按钮管理
     */
    @Override
    public AjaxResult insertEqButton(EqButton eqButton) {

        // The name alone chooses num. For example, "加班卡" gets "4", and any name outside the six
        // returns an error before anything is written.
        if ("上班卡（单班制）".equals(eqButton.getName())) {
            eqButton.setNum("1");
        } else if ("上班卡（双班制）".equals(eqButton.getName())) {
            eqButton.setNum("2");
        } else if ("上班卡（三班制）".equals(eqButton.getName())) {
            eqButton.setNum("3");
        } else if ("加班卡".equals(eqButton.getName())) {
            eqButton.setNum("4");
        } else if ("下班卡".equals(eqButton.getName())) {
            eqButton.setNum("5");
        } else if ("撤销".equals(eqButton.getName())) {
            eqButton.setNum("6");
        } else {
            return AjaxResult.error();
        }

        eqButton.setCreateTime(DateUtils.getNowDate());
        eqButton.setDelFlag("0");

        // A count below 1 returns an error before any device is messaged.
        int i = eqButtonMapper.insertEqButton(eqButton);
        if (i < 1) {
            return AjaxResult.error();
        }
        // Both lists are re-read after the insert, with null as the filter, so the push reflects
        // what was just stored.
        List<EqSnDetail> sn_list = eqSnDetailMapper.selectEqSnDetailList(null);
        List<EqButton> bt_list = eqButtonMapper.selectEqButtonList(null);
        CwButtonVo cbv = null;
        CwButtonData cbd = null;
        CwBottonDto cwBottonDto = null;
        List<CwBottonDto> list = null;
        for (EqSnDetail snDetail : sn_list) {
            cbv = new CwButtonVo();
            cbd = new CwButtonData();
            // The list is recreated for each device; reusing it would keep appending, so the
            // second device would receive every icon twice.
            list = new ArrayList<>();
            cbv.setCmd("to_device");
            cbv.setForm("");
            cbv.setTo(snDetail.getSn());
            cbd.setCmd("setButtons");
            // Only each button's image is sent, as the icon, in the order the mapper returns the
            // buttons.
            for (EqButton button : bt_list) {
                cwBottonDto = new CwBottonDto();
                cwBottonDto.setIcon(button.getImage());
                list.add(cwBottonDto);
            }
            cbd.setValue(list);
            cbv.setData(cbd);
            WebSocketUsers.sendMessageToUsersByText(com.alibaba.fastjson2.JSONObject.toJSONString(cbv));
        }
        return AjaxResult.success();
    }

    /**
     *
     * 功能：修改自定义按钮管理
     */
    @Override
    public int updateEqButton(EqButton eqButton) {
        // Stamps the update time and the current user from SecurityUtils; unlike insert and
        // delete, no setButtons push follows.
        eqButton.setUpdateTime(DateUtils.getNowDate());
        eqButton.setUpdateBy(SecurityUtils.getUsername());
        return eqButtonMapper.updateEqButton(eqButton);
    }

    /**
     *
     * 功能：根据id删除自定义按钮管理
     */
    @Override
    public AjaxResult deleteEqButtonById(Long id, String operName) {
        // The record is re-read, flagged "1" and written back with the given operator name; a
        // count below 1 stops before the push.
        EqButton eqButton = eqButtonMapper.selectEqButtonById(id);
        eqButton.setDelFlag("1");
        eqButton.setUpdateTime(DateUtils.getNowDate());
        eqButton.setUpdateBy(operName);
        int i = eqButtonMapper.updateEqButton(eqButton);
        if (i < 1){
            return AjaxResult.error();
        }
        // The same push as insert, built from the lists read after the flag is written.
        List<EqSnDetail> sn_list = eqSnDetailMapper.selectEqSnDetailList(null);
        List<EqButton> bt_list = eqButtonMapper.selectEqButtonList(null);
        CwButtonVo cbv = null;
        CwButtonData cbd = null;
        CwBottonDto cwBottonDto = null;
        List<CwBottonDto> list = null;
        for (EqSnDetail snDetail : sn_list) {
            cbv = new CwButtonVo();
            cbd = new CwButtonData();
            list = new ArrayList<>();
            cbv.setCmd("to_device");
            cbv.setForm("");
            cbv.setTo(snDetail.getSn());
            cbd.setCmd("setButtons");
            for (EqButton button : bt_list) {
                cwBottonDto = new CwBottonDto();
                cwBottonDto.setIcon(button.getImage());
                list.add(cwBottonDto);
            }
            cbd.setValue(list);
            cbv.setData(cbd);
            WebSocketUsers.sendMessageToUsersByText(com.alibaba.fastjson2.JSONObject.toJSONString(cbv));
        }

        return AjaxResult.success();
    }

    @Override
    public EqButton selectEqButtonByName(String name) {
        return eqButtonMapper.selectEqButtonByName(name);
    }
}
