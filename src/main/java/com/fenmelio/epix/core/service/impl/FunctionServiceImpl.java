/*
 * Manages which functions a role may use and reads them back for users. Role assignments are
 * stored as flat role-function-item rows, each tying a role, an optional workflow step and a
 * function. Reads group those rows by role and then by step into nested RoleFunctionDTOs. The
 * lookups that return FunctionDTOs flatten that nesting back into one distinct list. Writes
 * replace a role's whole assignment set inside one transaction, model/DTO copying goes through
 * ObjectExpressionParser, and audit fields are stamped through BaseService.
 */
package com.fenmelio.epix.core.service.impl;

import com.fenmelio.epix.core.dao.FunctionDAO;
import com.fenmelio.epix.core.dao.RoleDAO;
import com.fenmelio.epix.core.dao.RoleFunctionItemDAO;
import com.fenmelio.epix.core.dto.FunctionDTO;
import com.fenmelio.epix.core.dto.FunctionItemDTO;
import com.fenmelio.epix.core.dto.RoleFunctionDTO;
import com.fenmelio.epix.core.dto.RoleFunctionItemDTO;
import com.fenmelio.epix.core.model.Function;
import com.fenmelio.epix.core.model.FunctionItem;
import com.fenmelio.epix.core.model.Role;
import com.fenmelio.epix.core.model.RoleFunctionItem;
import com.fenmelio.epix.core.service.BaseService;
import com.fenmelio.epix.core.service.FunctionService;
import com.fenmelio.epix.core.utils.ObjectExpressionParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class FunctionServiceImpl extends BaseService implements FunctionService {
    @Autowired
    private FunctionDAO functionDAO;
    @Autowired
    private RoleFunctionItemDAO roleFunctionItemDAO;
    @Autowired
    private RoleDAO roleDAO;

    @Override
    public RoleFunctionDTO getRoleFunction(Long roleUid) {
        // An unknown role fails before the item lookup, so a missing role is told apart from a
        // role that has no functions, which gets an empty DTO below.
        Role role = roleDAO.getRole(roleUid);
        if (!ObjectUtils.anyNotNull(role)) {
            throw new ServiceException("role.search.notFound");
        }
        List<RoleFunctionItem> rfiList = roleFunctionItemDAO.getRoleFunctionItems(roleUid);

        // convertToRoleFunctionDTO reads roleUid from the first row, so the empty branch must set
        // it explicitly because there is no row to read it from.
        if (ObjectUtils.anyNotNull(rfiList) && rfiList.size() > 0) {
            return convertToRoleFunctionDTO(rfiList);
        } else {
            RoleFunctionDTO rfDTO = new RoleFunctionDTO();
            rfDTO.setRoleUid(roleUid);
            rfDTO.setRfiDTOList(new ArrayList<>());
            return rfDTO;
        }
    }

    @Override
    @Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
    public void createRoleFunctionItem(Long loginUserUid, RoleFunctionDTO rfDTO) {
        // Replace semantics: every existing row for the role is deleted and then the DTO's rows
        // are inserted in the same REQUIRED transaction. An empty or null item list therefore
        // leaves the role with no functions at all, and a null DTO does nothing.
        if (ObjectUtils.anyNotNull(rfDTO)) {
            // Check if role exists
            Role role = roleDAO.getRole(rfDTO.getRoleUid());
            if (!ObjectUtils.anyNotNull(role)) {
                throw new ServiceException("role.search.notFound");
            }
            // Delete existing assigned functions
            roleFunctionItemDAO.deleteRoleFunctionItem(rfDTO.getRoleUid());

            // Create the new role-functions info if any when update
            if (ObjectUtils.anyNotNull(rfDTO.getRfiDTOList()) && rfDTO.getRfiDTOList().size() > 0) {
                // Expands the nested DTO into one row per step/function pair before the insert.
                List<RoleFunctionItem> rfiList = convertToRoleFunctionItemModelList(loginUserUid, rfDTO);
                roleFunctionItemDAO.createRoleFunctionItem(rfiList);
            }
        }
    }

    @Override
    public List<FunctionDTO> getFunctions(Long wfUid) {
        // Each Function is converted on its own; one whose item list is null comes back as a null
        // entry in the list (see convertToFunctionDTO).
        List<Function> funcList = functionDAO.getFunctions(wfUid);
        return convertToFunctionDTOList(funcList);
    }

    @Override
    public List<FunctionDTO> getRoleFunctions(Long userUid, Long branchUid) throws ServiceException {
        // The DAO result passes through BaseService.deserializeCollection with RoleFunctionItem as
        // the target type. It is then grouped by role and flattened into distinct functions like
        // the other FunctionDTO lookups.
        List<RoleFunctionItem> rfiList = deserializeCollection(
                roleFunctionItemDAO.getRoleFunctionItemsByUserUid(userUid, branchUid), RoleFunctionItem.class);
        List<RoleFunctionDTO> rfDTOList = convertToRoleFunctionDTOList(rfiList);
        return convertToFunctionDTO(rfDTOList);
    }

    @Override
    public List<RoleFunctionDTO> getRoleFunctions(Long userUid, Long branchUid, Long stepUid, String funcCode)
            throws ServiceException {
        // The trailing null leaves the function-type filter unset, so this overload narrows rows
        // by step uid and function code only.
        List<RoleFunctionItem> rfiList = roleFunctionItemDAO.getRoleFunctionItems(userUid, branchUid, stepUid,
                funcCode, null);
        return convertToRoleFunctionDTOList(rfiList);
    }

    @Override
    public List<FunctionDTO> getRoleFunctions(Long userUid, Long branchUid, String funcType) throws ServiceException {
        // Step and function code are passed as null, so only the function type narrows the rows;
        // results from all the user's roles are merged.
        List<RoleFunctionItem> rfiList = roleFunctionItemDAO.getRoleFunctionItems(userUid, branchUid, null, null,
                funcType);
        List<RoleFunctionDTO> rfDTOList = convertToRoleFunctionDTOList(rfiList);
        return convertToFunctionDTO(rfDTOList);

    }

    @Override
    public List<RoleFunctionDTO> getRoleFunctions(Long userUid, Long branchUid, Long funcUid, String wfCode,
            String stepName) throws ServiceException {
        List<RoleFunctionItem> rfiList = roleFunctionItemDAO.getRoleFunctionItemsByFunc(userUid, branchUid, funcUid,
                wfCode, stepName);
        // Falls back to the rows registered under the step name "ALL" only when a specific step
        // name matched nothing. Example: stepName "Review" with zero rows triggers a second query
        // with "ALL". A null stepName or "ALL" itself never retries, and a non-empty first result
        // is returned as is.
        if (stepName != null && !"ALL".equals(stepName) && rfiList.size() == 0) {
            rfiList = roleFunctionItemDAO.getRoleFunctionItemsByFunc(userUid, branchUid, funcUid, wfCode, "ALL");
        }
        return convertToRoleFunctionDTOList(rfiList);
    }

    /**
     * Flattens roles, then step groups, then functions into one list. distinct() relies on
     * FunctionDTO.equals and keeps encounter order, so a function reached through two roles or two
     * steps collapses only as far as that equality allows.
     */
    private List<FunctionDTO> convertToFunctionDTO(List<RoleFunctionDTO> rfDTOList) {
        List<FunctionDTO> funcDTOList = new ArrayList<>();

        if (ObjectUtils.anyNotNull(rfDTOList)) {
            for (RoleFunctionDTO rfDTO : rfDTOList) {
                if (ObjectUtils.anyNotNull(rfDTO.getRfiDTOList())) {
                    rfDTO.getRfiDTOList().forEach(item -> funcDTOList.addAll(item.getFuncDTOList()));
                }
            }
        }

        return funcDTOList.stream().distinct().collect(Collectors.toList());
    }

    /**
     * Inverse of convertToRoleFunctionDTO: each function in each step group becomes its own row
     * carrying the role uid, that group's step uid (null for stepless groups) and audit fields.
     * Example: groups {step 5: f1, f2} and {no step: f3} produce three rows. Null groups and null
     * function lists are skipped.
     */
    private List<RoleFunctionItem> convertToRoleFunctionItemModelList(Long loginUserUid, RoleFunctionDTO rfDTO) {
        List<RoleFunctionItem> rfiModelList = new ArrayList<>();
        if (ObjectUtils.anyNotNull(rfDTO) && ObjectUtils.anyNotNull(rfDTO.getRfiDTOList())) {
            for (RoleFunctionItemDTO rfiDTO : rfDTO.getRfiDTOList()) {
                if (ObjectUtils.anyNotNull(rfiDTO) && ObjectUtils.anyNotNull(rfiDTO.getFuncDTOList())) {
                    for (FunctionDTO funcDTO : rfiDTO.getFuncDTOList()) {
                        RoleFunctionItem rfiModel = new RoleFunctionItem();
                        rfiModel.setRoleUid(rfDTO.getRoleUid());
                        rfiModel.setStepUid(rfiDTO.getStepUid());
                        rfiModel.setFunc(convertToFunction(funcDTO));
                        setCreateUpdateByDate(rfiModel, loginUserUid);
                        rfiModelList.add(rfiModel);
                    }
                } 
            }
        }
        return rfiModelList;
    }

    /**
     * Null input yields an empty list, never null.
     */
    private List<FunctionDTO> convertToFunctionDTOList(List<Function> funcList) {
        List<FunctionDTO> funcDTOList = new ArrayList<FunctionDTO>();
        if (ObjectUtils.anyNotNull(funcList)) {
            funcList.forEach(func -> {
                FunctionDTO funcDTO = convertToFunctionDTO(func);
                funcDTOList.add(funcDTO);
            });

        }
        return funcDTOList;
    }

    /**
     * Returns null, not an empty DTO, when the function's item list is null. Otherwise the items
     * are converted first and attached after the function itself is copied.
     */
    private FunctionDTO convertToFunctionDTO(Function func) {
        FunctionDTO funcDTO = null;
        List<FunctionItemDTO> funcItemDTOList = new ArrayList<FunctionItemDTO>();
        if (ObjectUtils.anyNotNull(func.getFuncItemList())) {
            func.getFuncItemList().forEach(
                    funcItem -> funcItemDTOList.add(ObjectExpressionParser.convertModelToDto(funcItem, FunctionItemDTO.class)));
            funcDTO = ObjectExpressionParser.convertModelToDto(func, FunctionDTO.class);
            funcDTO.setFuncItemDTOList(funcItemDTOList);
        }
        return funcDTO;
    }

    /**
     * The resulting model always has a non-null item list, which is empty when the DTO carries no
     * items.
     */
    private Function convertToFunction(FunctionDTO funcDTO) {
        Function func = ObjectExpressionParser.convertDtoToModel(funcDTO, Function.class);
        List<FunctionItem> funcItemList = new ArrayList<FunctionItem>();
        if (ObjectUtils.anyNotNull(funcDTO.getFuncItemDTOList())) {
            funcDTO.getFuncItemDTOList().forEach(
                    funItemDTO -> funcItemList.add(ObjectExpressionParser.convertDtoToModel(funItemDTO, FunctionItem.class)));
        }
        func.setFuncItemList(funcItemList);
        return func;
    }

    /**
     * groupingBy gives one RoleFunctionDTO per distinct roleUid and throws NullPointerException
     * for a row whose roleUid is null. The order of roles in the result follows the HashMap it
     * builds, not input order.
     */
    private List<RoleFunctionDTO> convertToRoleFunctionDTOList(List<RoleFunctionItem> rfiList) {
        List<RoleFunctionDTO> rfDTOList = new ArrayList<>();
        if (ObjectUtils.anyNotNull(rfiList)) {
            Map<Long, List<RoleFunctionItem>> rfiMapByRoleUid = rfiList.stream()
                    .collect(Collectors.groupingBy(RoleFunctionItem::getRoleUid, Collectors.toList()));
            rfiMapByRoleUid.forEach((k, v) -> rfDTOList.add(convertToRoleFunctionDTO(v)));
        }
        return rfDTOList;
    }

    /**
     * Splits one role's rows by whether they carry a step uid. Stepped rows become one
     * RoleFunctionItemDTO per step holding all of that step's functions, each stepless row becomes
     * its own single-function entry, and stepped entries come first. Example: (step 5, f1), (step
     * 5, f2), (no step, f3) give [{step 5: f1, f2}, {step null: f3}].
     */
    private RoleFunctionDTO convertToRoleFunctionDTO(List<RoleFunctionItem> rfiList) {
        List<RoleFunctionItemDTO> rfiDTOList = new ArrayList<>();
        List<RoleFunctionItem> rfiListWithWFStep = new ArrayList<RoleFunctionItem>();
        List<RoleFunctionItem> rfiListWithoutWFStep = new ArrayList<RoleFunctionItem>();
        RoleFunctionDTO rfDTO = new RoleFunctionDTO();
        // The list is attached up front and filled by the two handlers below through the same
        // reference.
        rfDTO.setRfiDTOList(rfiDTOList);

        if (ObjectUtils.anyNotNull(rfiList) && rfiList.size() > 0) {
            // All rows are assumed to belong to one role, as grouped by the caller, so the role
            // uid is taken from the first row.
            rfDTO.setRoleUid(rfiList.get(0).getRoleUid());

            rfiList.forEach(rfi -> {
                if (ObjectUtils.anyNotNull(rfi.getStepUid())) {
                    // Functions which has WF step assigned
                    rfiListWithWFStep.add(rfi);
                } else {
                    rfiListWithoutWFStep.add(rfi);
                }
            });

            // Handle role assigned functions by different steps in same workflow
            handleRoleFuncWithWFStep(rfiListWithWFStep, rfiDTOList);

            // Handle role assigned functions without any steps
            handleRoleFuncWithoutWFStep(rfiListWithoutWFStep, rfiDTOList);
        }
        return rfDTO;
    }

    private void handleRoleFuncWithWFStep(List<RoleFunctionItem> rfiList, List<RoleFunctionItemDTO> rfiDTOList) {
        if (ObjectUtils.anyNotNull(rfiList) && rfiList.size() > 0) {
            // Step uids here are never null because rows without a step were routed elsewhere, so
            // groupingBy cannot hit a null key.
            Map<Long, List<RoleFunctionItem>> rfiMapByStepUid = rfiList.stream()
                    .collect(Collectors.groupingBy(RoleFunctionItem::getStepUid, Collectors.toList()));
            rfiMapByStepUid.forEach((k, v) -> {
                RoleFunctionItemDTO rfiDTO = new RoleFunctionItemDTO();
                rfiDTO.setStepUid(k);
                List<FunctionDTO> funcDTOList = new ArrayList<>();
                rfiDTO.setFuncDTOList(funcDTOList);
                // The entry is added before its function list is filled, which works because the
                // DTO holds the same list object that is filled next.
                rfiDTOList.add(rfiDTO);
                v.forEach(rfi -> funcDTOList.add(convertToFunctionDTO(rfi.getFunc())));
            });
        }
    }

    /**
     * No grouping here: two stepless rows for the same role still produce two separate
     * single-function entries.
     */
    private void handleRoleFuncWithoutWFStep(List<RoleFunctionItem> rfiList, List<RoleFunctionItemDTO> rfiDTOList) {
        rfiList.forEach(rfi -> {
            RoleFunctionItemDTO rfiDTO = new RoleFunctionItemDTO();
            List<FunctionDTO> funcDTOList = new ArrayList<>();
            rfiDTO.setFuncDTOList(funcDTOList);
            rfiDTOList.add(rfiDTO);
            funcDTOList.add(convertToFunctionDTO(rfi.getFunc()));
        });
    }

    /**
     * These setters replace the autowired DAOs, for example when the service is constructed
     * outside the Spring container; every method then uses the new instance.
     */
    public void setFunctionDAO(FunctionDAO functionDAO) {
        this.functionDAO = functionDAO;
    }

    public void setRoleFunctionItemDAO(RoleFunctionItemDAO roleFunctionItemDAO) {
        this.roleFunctionItemDAO = roleFunctionItemDAO;
    }

    public void setRoleDAO(RoleDAO roleDAO) {
        this.roleDAO = roleDAO;
    }

}
