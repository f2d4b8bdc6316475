-- Rows that no service creates, under fixed uids above those the tests generate.
INSERT INTO app_user (uid, user_id, user_name) VALUES (1001, 'alice', 'Alice Tan'), (1002, 'bob', 'Bob Lee'), (1003, 'carol', 'Carol Ng');
INSERT INTO branch (uid, branch_code, branch_name) VALUES (2001, 'HQ', 'Head office'), (2002, 'KL', 'Kuala Lumpur');
INSERT INTO team (uid, team_code) VALUES (3001, 'T1'), (3002, 'T2'), (3003, 'T3');
INSERT INTO app_group (uid, group_name) VALUES (4001, 'OPS');
INSERT INTO workflow (uid, wf_code, name, total_milestone, wf_def_code) VALUES (5001, 'KAIZEN', 'Kaizen', '3', 'KAIZEN_DEF'), (5002, 'CLAIM', 'Claim', '2', 'CLAIM_DEF');
INSERT INTO workflow_step (uid, wf_uid, step_name) VALUES (5101, 5001, 'DRAFT'), (5102, 5001, 'REVIEW'), (5103, 5001, 'ALL'), (5104, 5002, 'DRAFT');
INSERT INTO workflow_decision (uid, step_uid, decision_code, decision_desc, effective_date, end_date) VALUES
    (5201, 5102, 'APPROVE', 'Approve', DATE '2020-01-01', NULL),
    (5202, 5102, 'REJECT', 'Reject', DATE '2020-01-01', DATE '2021-12-31'),
    (5203, 5102, 'ESCALATE', 'Escalate', DATE '2999-01-01', NULL),
    (5204, 5101, 'SUBMIT', 'Submit', DATE '2020-01-01', NULL);
INSERT INTO func (uid, wf_uid, func_code, func_desc, func_type) VALUES
    (6001, 5001, 'CASE_VIEW', 'Case view', 'SCREEN'), (6002, 5001, 'CASE_MENU', 'Cases', 'MENU'), (6003, 5002, 'CLAIM_VIEW', 'Claim', 'SCREEN'),
    (6004, 5002, 'CLAIM_PRINT', 'Print claim', 'SCREEN');
INSERT INTO func_item (uid, func_uid, item_desc) VALUES (6101, 6001, 'READ'), (6102, 6001, 'WRITE'), (6103, 6002, 'READ'), (6104, 6003, 'READ');
INSERT INTO field_validation (workflow_code, step_name, field_code, field_name, is_mandatory) VALUES
    ('KAIZEN', 'DRAFT', 'TITLE', 'Title', TRUE), ('KAIZEN', 'DRAFT', 'NOTE', 'Note', FALSE), ('KAIZEN', 'REVIEW', 'SCORE', 'Score', TRUE);
INSERT INTO menu (menu_code, menu_name) VALUES ('HOME', 'Home'), ('CASES', 'Cases');
INSERT INTO announcement (content) VALUES ('Welcome'), ('Maintenance on Sunday');
INSERT INTO sys_config (config_code, config_value) VALUES ('MAX_UPLOAD_MB', '10');
